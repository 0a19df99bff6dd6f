// Stand-in for the third-party CSV library jp.ac.wakhok.tomoharu.csv (no registry serves it):
// builds one CSV line from items, handing the quoting on to Apache Commons CSV.
package jp.ac.wakhok.tomoharu.csv;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.QuoteMode;

public class CSVLine {
    private static final CSVFormat QUOTED = CSVFormat.DEFAULT.builder().setQuoteMode(QuoteMode.ALL).build();
    private final StringBuilder line = new StringBuilder();
    private boolean first = true;

    public void addItem(String item) {
        addItem(item, false);
    }

    public void addItem(String item, boolean quote) {
        if (!first) line.append(',');
        first = false;
        line.append((quote ? QUOTED : CSVFormat.DEFAULT).format(item));
    }

    public String getLine() {
        return line.toString();
    }
}
