/*
 * Trains once on data/sample.txt through Welbenor.main, keeping the printed text and the saved
 * model path in static fields that both tests share. The tests then check the reported training
 * accuracy, the class count of the saved model, and the label fileReader.predict gives one point
 * from each class.
 */
package welbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import libsvm.svm;
import libsvm.svm_node;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WelbenorTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    static String model;
    static String output;

    @BeforeClass
    public static void trainOnSample() throws IOException {
        // The model sits in the class-wide temporary folder, which the ClassRule keeps until every
        // test in the class has run, so both tests read the same trained file.
        model = tmp.getRoot() + "/model";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Swaps standard output for an auto-flushing buffer so the accuracy line printed by main
        // can be asserted on later.
        System.setOut(new PrintStream(out, true));
        try {
            Welbenor.main(new String[] {"data/sample.txt", model});
        } finally {
            // Restoring in finally puts the real stdout back even if main throws, so output from
            // later tests is not swallowed.
            System.setOut(stdout);
        }
        output = out.toString();
    }

    @Test
    public void mainPrintsAccuracyAndSavesThreeClassModel() throws IOException {
        assertTrue(output, output.contains("Training accuracy: 12/12"));
        assertEquals(3, svm.svm_load_model(model).nr_class);
    }

    @Test
    public void predictGivesEachClassItsLabel() throws IOException {
        fileReader r = new fileReader("data/sample.txt");
        // A delta of 0 demands exact labels, so each point must map to its class label -1, 1 or 2.
        assertEquals(-1, r.predict(model, sample(0.2, 0.1)), 0);
        assertEquals(1, r.predict(model, sample(3.0, 3.2)), 0);
        assertEquals(2, r.predict(model, sample(0.0, 3.1)), 0);
    }

    /**
     * Builds a two-feature sparse vector with indices 1 and 2 in ascending order, the index:value
     * form libsvm reads.
     */
    static svm_node[] sample(double first, double second) {
        svm_node a = new svm_node();
        a.index = 1;
        a.value = first;
        svm_node b = new svm_node();
        b.index = 2;
        b.value = second;
        return new svm_node[] {a, b};
    }
}
