/*
 * Turns a dataset file into a libsvm svm_problem, one row per line, each holding a label followed
 * by exactly two index:value features. It can also load a saved model file to classify one feature
 * vector. readAll reads the whole file on its own through Files.readAllLines, so the
 * BufferedReader opened by openFile is left for the caller to close.
 */
package welbenor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;
import libsvm.svm_problem;

public class fileReader {
    //FilePath contains the path of the file including the file name      

    private String path;
    private String name;
    BufferedReader buffer;
    FileReader fr;

    int numberOfSamples = 1000;
    svm_node[][] features = new svm_node[numberOfSamples][2];

    svm_problem sProblem;
    double[] labels;

    public fileReader(String filePath) {
        path = filePath;
    }

    public void openFile() throws IOException {
        fr = new FileReader(path);
        buffer = new BufferedReader(fr);
    }

    // Each line: "<label> <index>:<value> <index>:<value>"
    public svm_problem readAll() throws IOException {
        svm_problem p = new svm_problem();
        Path filePath = Paths.get(path);
        List<String> allLines = Files.readAllLines(filePath);
        double[] label = new double[allLines.size()];

        svm_node[][] nodes = new svm_node[allLines.size()][2];

        for (int i = 0; i < allLines.size(); i++) {
            // Splits on single whitespace characters. Two separators in a row give an empty token,
            // which makes the number parsing throw, and any tokens after the third are ignored.
            String[] splitted = allLines.get(i).split("\\s");
            label[i] = Double.parseDouble(splitted[0]);
            for (int j = 0; j < 2; j++) {
                nodes[i][j] = new svm_node();

            }
            // Tokens 1 and 2 fill nodes 0 and 1. For example, the line "1 1:0.5 2:3.0" gives label
            // 1.0 and the nodes (1, 0.5) and (2, 3.0).
            for (int j = 1; j < 3; j++) {
                String[] feature = splitted[j].split(":");
                nodes[i][j - 1].index = Integer.parseInt(feature[0]);
                nodes[i][j - 1].value = Double.parseDouble(feature[1]);
            }
        }
        p.l=allLines.size();
        p.x=nodes;
        p.y=label;
         return p;
        

    }
/**
 * Loads the model from disk on every call, then classifies the single vector n.
 */
public double predict(String filePath,svm_node[] n) throws IOException{
    svm_model m=svm.svm_load_model(filePath);
    
    return svm.svm_predict(m, n);
}
}
