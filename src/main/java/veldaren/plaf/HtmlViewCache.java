/*
 * Keeps one HTML View and rebuilds it only when the requested text changes.
 */
package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import jutils.AppUtil;

class HtmlViewCache {
	
	public HtmlViewCache(String html) {
		this.htmlText = html;
	}
	
    public View getHtmlView(String html, JComponent label) {
    	// The first call always builds a view, because htmlView starts null. Later calls reuse it
    	// while the text stays equal by AppUtil.areEqual. The label is used only when a view is
    	// built.
    	if (htmlView == null || !AppUtil.areEqual(htmlText, html)) {
    		htmlText = html;
			htmlView = BasicHTML.createHTMLView(label, html);
    	}
    	return htmlView;
    }
    
	private View htmlView;
	
	private String htmlText;
}
