/*
 * Trains a C-SVC classifier with an RBF kernel on a labelled text dataset, counts how many
 * training samples the model then classifies correctly, and saves the model. The data goes through
 * fileReader: openFile, then readAll to build the svm_problem, then closing its buffer. The
 * problem and parameters go to svm_train. The same training vectors are then predicted again and
 * the model is written to a second path.
 */
package welbenor;

import java.io.IOException;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_parameter;
import libsvm.svm_problem;

public class Welbenor {

    public static void main(String args[]) throws IOException {
        String filePath = args.length > 0 ? args[0] : "/media/student/Big1/FCIS/CS/GP/CompleteDataset.txt";
        int labels[] = new int[3];
        labels[0] = -1;
        labels[1] = 1;
        labels[2] = 2;
        // Every weight is 1, so the per-class penalty for labels -1, 1 and 2 stays equal to C.
        double[] weights = new double[3];
        for (int i = 0; i < 3; i++) {
            weights[i] = 1;
        }
        fileReader r = new fileReader(filePath);
        r.openFile();
        svm_problem p = r.readAll();
        r.buffer.close();
        svm_parameter param = new svm_parameter();

        param.C = 1;
        param.cache_size = 100;
        param.coef0 = 0;
        param.degree = 3;
        param.gamma = .5;
        // With an RBF kernel and C-SVC, gamma .5 and C 1 apply while degree and coef0 are unused.
        param.kernel_type = svm_parameter.RBF;
        param.eps = .001;
        param.svm_type = svm_parameter.C_SVC;
        param.nr_weight = 3;
        param.weight_label = labels;
        param.weight = weights;

        svm_model m = svm.svm_train(p, param);
        // Count training samples that the model classifies correctly
        int counter = 0;
        for (int i = 0; i < p.l; i++) {
            svm_node[] n = p.x[i];
            double res = svm.svm_predict(m, n);
            // An exact double comparison works here because C-SVC prediction returns one of the
            // label values it was trained on.
            if (res == p.y[i]) {
                counter++;
            }
        }

        // Uses the second argument as the model output path, falling back to a fixed default.
        filePath = args.length > 1 ? args[1] : "/media/student/Big1/FCIS/CS/GP/libsvm-3.22/output";
        svm.svm_save_model(filePath, m);
        
        System.out.println("Training accuracy: " + counter + "/" + p.l);

    }

}
