// Stand-in for the third-party CSV library jp.ac.wakhok.tomoharu.csv (no registry serves it):
// splits one CSV line into its fields, handing the parsing on to Apache Commons CSV.
package jp.ac.wakhok.tomoharu.csv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

public class CSVTokenizer {
    private final List<String> tokens = new ArrayList<String>();
    private int next = 0;

    public CSVTokenizer(String line) {
        try {
            for (CSVRecord r : CSVFormat.DEFAULT.parse(new java.io.StringReader(line))) {
                for (String s : r) tokens.add(s);
                break;
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        if (tokens.isEmpty()) tokens.add("");
    }

    public int countTokens() {
        return tokens.size() - next;
    }

    public boolean hasMoreTokens() {
        return next < tokens.size();
    }

    public String nextToken() {
        return tokens.get(next++);
    }
}
