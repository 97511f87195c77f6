/*
 * A Swing file chooser that opens in the given directory path.
 */
package twslaunch.veldaren;

import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser {
    public FileChooser(String directory) {
        super(directory);
    }
}
