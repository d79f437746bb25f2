/*
 * Base class for the application's central panels: on every repaint it loads the background.png
 * resource and draws it at the panel's top-left corner, over the default background.
 */
package view;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Default implementation of the main panel in the window.
 */
public abstract class AbstractCenterPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  @Override
  public void paintComponent(final Graphics g) {
    final Image image = new ImageIcon(this.getClass().getResource("/background.png")).getImage();
    super.paintComponent(g);
    g.drawImage(image, 0, 0, null);
  }

}
