package veldaren.html;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

/** Makes read-only HTML panes. */
public class HtmlPaneFactory {
    private static final HtmlPaneFactory INSTANCE = new HtmlPaneFactory();

    public static HtmlPaneFactory getInstance() { return INSTANCE; }

    /** A pane showing the text as a link (unless it holds its own), styled by the CSS rules. */
    public JTextPane createLinkPane(String html, String style, HyperlinkListener listener) {
        JTextPane pane = new JTextPane();
        HTMLEditorKit kit = new HTMLEditorKit();
        pane.setEditorKit(kit);
        kit.getStyleSheet().addRule(style);
        pane.setText("<html>" + (html.contains("<a") ? html : "<a href=\"#\">" + html + "</a>") + "</html>");
        pane.setEditable(false);
        pane.addHyperlinkListener(listener);
        return pane;
    }
}
