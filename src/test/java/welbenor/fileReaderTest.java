/*
 * Checks fileReader.readAll against files written to a fresh temporary folder for each test. A
 * two-line file in "label index:value" form must fill the svm_problem's count, labels and node
 * arrays in order, and a missing path must raise IOException.
 */
package welbenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import libsvm.svm_problem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class fileReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readAllPutsLabelsAndPairsInProblem() throws IOException {
        File f = tmp.newFile("set.txt");
        // The first line yields label -1 and nodes (1, 0.5) and (2, 1.5). The second shows that
        // negative values and indices not starting at 1 are kept exactly as written.
        Files.write(f.toPath(), List.of("-1 1:0.5 2:1.5", "2 3:-4 4:7"));
        svm_problem p = new fileReader(f.getPath()).readAll();
        assertEquals(2, p.l);
        assertArrayEquals(new double[] {-1, 2}, p.y, 0);
        assertEquals(1, p.x[0][0].index);
        assertEquals(0.5, p.x[0][0].value, 0);
        assertEquals(2, p.x[0][1].index);
        assertEquals(1.5, p.x[0][1].value, 0);
        assertEquals(3, p.x[1][0].index);
        assertEquals(-4, p.x[1][0].value, 0);
        assertEquals(4, p.x[1][1].index);
        assertEquals(7, p.x[1][1].value, 0);
    }

    @Test(expected = IOException.class)
    public void readAllOfMissingFileThrowsIOException() throws IOException {
        // The file is never created, so readAll must fail with IOException rather than return a
        // problem.
        new fileReader(tmp.getRoot() + "/missing.txt").readAll();
    }
}
