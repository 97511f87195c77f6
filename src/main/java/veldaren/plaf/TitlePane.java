/*
 * Builds and drives the title bar of a decorated root pane. It holds name, title, status and
 * subtitle labels plus menu, maximize, minimize and close buttons, and optional slots (menu bar,
 * icon, left and right components, menu item, custom, leading, trailing, push and extra buttons)
 * that are added and removed through swapComponents. Window state is read through the root pane's
 * BladeRootPaneUI; setActive refreshes button enablement, the maximize or restore icon and
 * tooltip, the title text and the frame icon, and setTitle and setStatus re-run it. Left-button
 * releases in the top 16 pixels close the window or toggle maximize, or start a delayed
 * single-click task on the icon. Package-private static accessors at the end give other classes in
 * the package access to private fields and window operations.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;

import jclient.AppContext;

import jsetting.Settings;
import jsetting.UISettings;

import jutils.AppUtil;

import twslaunch.jutils.thread.DelayedTask;

/**
 * The parent titlebar which holds all components. Handles events such as name
 * changes or button clicks.
 *
 * @see BladePanel
 */
public class TitlePane extends JPanel {
    /**
     * Largest height allowed for button icons; scaleButtonIcons shrinks any taller ImageIcon to
     * this height.
     */
    public static final int ICON_SIZE = 16;

    /**
     * Target height for the frame icon shown at the left of the bar.
     */
    public static final int SMALL_ICON_SIZE = 12;

    /**
     * Point size for the labels and menu items; styleComponent shrinks larger fonts to it but
     * leaves smaller ones.
     */
    public static final float FONT_SIZE = 10f;

    private static final int GAP = 4;

    /**
     * Right padding of the icon label and left padding of the menu item.
     */
    protected static final int TITLE_INSET = 5;

    /**
     * Right padding of the name, title and status labels, separating them from the next component.
     */
    private static final int LABEL_INSET = 10;

    /**
     * Read once when the class loads; getDesktopInteger falls back to 500 when the toolkit has no
     * Integer under this key.
     */
    private static final Integer DOUBLE_CLICK_INTERVAL = getDesktopInteger(
            "awt.multiClickInterval", 500);

    private final JRootPane rootPane;

    /**
     * Cached, already scaled frame icon; ImageConstants.EMPTY marks a finished lookup that found
     * no icon, so the ancestor search is not repeated.
     */
    private Image iconImage;
    /**
     * Replaced as a whole by setIcon; mouse handling compares components against it by identity to
     * detect clicks on the icon.
     */
    private JLabel iconLabel;
    private JComponent leftComponent;
    private final JLabel nameLabel;
    /**
     * Text that setActive copies into titleLabel; it is only stored here until the next setActive.
     */
    private String title;

    private final JLabel titleLabel;

    private JComponent rightComponent;

    private JMenuBar menuBar;

    private final JLabel statusLabel;

    private TitleButton menuButton;
    private TitleButton maximizeButton;
    private TitleButton minimizeButton;

    private TitleButton closeButton;

    private trader.action.ToolTipAction maximizeAction;
    private trader.action.ToolTipAction restoreAction;

    /**
     * Buttons appended by addExtraButton; they have no single slot, so clearButtons is the only
     * place they are removed.
     */
    private List extraButtons = new ArrayList();
    private trader.common.CustomButton customButton;

    private AbstractButton leadingButton;

    private AbstractButton trailingButton;

    private AbstractButton pushButton;

    private final JLabel subtitleLabel;

    private JMenuItem menuItem;

    private SystemMenu popupMenu;

    private ToggleWindowBarAction windowBarAction;

    /**
     * Runs IconClickTask after the double-click interval; a second click on the icon cancels it
     * before it fires.
     */
    private final DelayedTask clickTimer;

    /**
     * Non-null only between registerGroupListener and unregisterGroupListener on a groupable
     * window.
     */
    private feature.group.GroupListener groupListener;

    private String getTitle() {
        return title;
    }

    private AppContext getSettingsManager() {
        return AppContext.getInstance();
    }

    private Window getWindow() {
        return getRootPaneUI().getWindow();
    }

    private JFrame getFrame() {
        return getRootPaneUI().getFrame();
    }

    private JDialog getDialog() {
        return getRootPaneUI().getDialog();
    }

    private static trader.common.ThemedIcon getCloseIcon() {
        return TitleIcons.getCloseIcon(false);
    }

    private static trader.common.ThemedIcon getMaximizeIcon() {
        return TitleIcons.getMaximizeIcon(false);
    }

    private static trader.common.ThemedIcon getRestoreIcon() {
        return TitleIcons.getRestoreIcon(false);
    }

    private static trader.common.ThemedIcon getMenuIcon() {
        return TitleIcons.getMenuIcon(false);
    }

    private static trader.common.ThemedIcon getMinimizeIcon() {
        return TitleIcons.getMinimizeIcon(false);
    }

    /**
     * Throws ClassCastException if the root pane has a UI other than BladeRootPaneUI; the window,
     * frame and dialog getters all depend on this cast.
     */
    private BladeRootPaneUI getRootPaneUI() {
        return (BladeRootPaneUI) rootPane.getUI();
    }

    /**
     * The order matters: the labels must exist before updateColors sets their foregrounds, and
     * createButtons must run before the buttons are added.
     */
    TitlePane(BladeRootPane rootPane) {
        // The null branch keeps the timer at 500 ms if the interval constant is ever null.
        clickTimer = DelayedTask.create(DOUBLE_CLICK_INTERVAL == null ? 500
                : TitlePane.DOUBLE_CLICK_INTERVAL.intValue(), new IconClickTask(this));

        this.rootPane = rootPane;

        // Positioning is left to TitlePaneLayout; components are added here in no particular
        // spatial order.
        setLayout(new TitlePaneLayout(this, null));
        this.titleLabel = createTitleLabel();
        this.nameLabel = createTitleLabel();
        this.statusLabel = createTitleLabel();
        this.subtitleLabel = new JLabel();
        this.subtitleLabel.setFocusable(false);
        this.subtitleLabel.setBorder(BorderFactory
                .createEmptyBorder(0, 5, 0, 0));
        this.subtitleLabel.setFont(getLabelFont());
        this.subtitleLabel.setForeground(Color.gray);
        updateColors();

        createButtons();

        add(nameLabel);
        add(titleLabel);
        add(statusLabel);
        add(subtitleLabel);

        add(menuButton);
        add(maximizeButton);
        add(minimizeButton);
        add(closeButton);
    }

    /**
     * setInheritsPopupMenu lets a right-click on the label fall back to this panel's component
     * popup menu.
     */
    private JLabel createTitleLabel() {
        JLabel c = new JLabel();
        c.setFocusable(false);
        c.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, LABEL_INSET));
        c.setFont(getLabelFont());
        c.setInheritsPopupMenu(true);
        return c;
    }

    /**
     * Derived from this panel's current font; for example a 12 pt plain font becomes 10 pt bold.
     */
    private Font getLabelFont() {
        Font f = getFont();
        f = f.deriveFont(FONT_SIZE);
        f = f.deriveFont(Font.BOLD);
        return f;
    }

    /**
     * Does nothing for windows that cannot be grouped; otherwise it creates a fresh
     * TitleGroupListener and keeps it in groupListener so it can be removed later.
     */
    public void registerGroupListener() {
        Window w = getWindow();
        if (!(w instanceof feature.group.GroupableWindow)) {
            return;
        }
        this.groupListener = new TitleGroupListener(this);

        ((feature.group.GroupableWindow) getWindow()).addGroupListener(groupListener);
    }

    /**
     * Returns without effect when nothing was registered, so calling it twice is harmless.
     */
    public void unregisterGroupListener() {
        Window w = getWindow();
        if (groupListener == null) {
            return;
        }
        if (!(w instanceof feature.group.GroupableWindow)) {
            return;
        }

        ((feature.group.GroupableWindow) getWindow()).removeGroupListener(groupListener);
        groupListener = null;
    }

    /**
     * Attached to the three text labels only, so these listeners receive presses and drags that
     * land on the labels.
     */
    public void addTitleMouseListener(MouseInputListener l) {
        nameLabel.addMouseListener(l);
        nameLabel.addMouseMotionListener(l);

        titleLabel.addMouseListener(l);
        titleLabel.addMouseMotionListener(l);

        statusLabel.addMouseListener(l);
        statusLabel.addMouseMotionListener(l);
    }

    public void removeTitleMouseListener(MouseInputListener l) {
        nameLabel.removeMouseListener(l);
        nameLabel.removeMouseMotionListener(l);

        titleLabel.removeMouseListener(l);
        titleLabel.removeMouseMotionListener(l);

        statusLabel.removeMouseListener(l);
        statusLabel.removeMouseMotionListener(l);
    }

    /**
     * Passes the frame's current maximized state into setActive.
     */
    public void updateMaximizeState() {
        setActive(isMaximized());
    }

    /**
     * The parameter is the maximized state. With neither a frame nor a dialog nothing changes; a
     * dialog gets close, maximize and minimize disabled. For a resizable frame that is not
     * maximized, maximizeAction is enabled, restoreAction is disabled, and the button shows the
     * maximize icon and tooltip with maximize and close enabled; a non-resizable, non-maximized
     * frame disables both.
     */
    public void setActive(boolean maximized) {
        JFrame f = getFrame();
        if ((f == null) && (getDialog() == null)) {
            return;
        }

        trader.common.ThemedIcon icon;
        if (f == null) {
            this.closeButton.getAction().setEnabled(false);
            this.maximizeButton.getAction().setEnabled(false);
            this.minimizeButton.getAction().setEnabled(false);
            this.maximizeAction.setEnabled(false);
            this.restoreAction.setEnabled(false);
        } else {
            // Maximize and close are enabled when the frame is maximized or resizable.
            boolean enableAll = maximized || isResizable();
            this.maximizeAction.setEnabled(!maximized);
            this.restoreAction.setEnabled(maximized);

            // The button's icon and tooltip reflect the action a click would perform, so a
            // maximized frame shows restore.
            icon = maximized ? getRestoreIcon() : getMaximizeIcon();

            TitleButton.applyIcon(maximizeButton, icon);

            // applyIcon may install an icon taller than ICON_SIZE, so it is rescaled here.
            scaleButtonIcons(maximizeButton, ICON_SIZE);
            this.maximizeButton
                    .setToolTipText(maximized ? restoreAction.getToolTip()
                            : maximizeAction.getToolTip());

            this.maximizeButton.getAction().setEnabled(enableAll);
            this.closeButton.getAction().setEnabled(enableAll);

            // Minimize follows group enablement rather than frame state, because its action is
            // MinimizeGroupAction.
            this.minimizeButton.getAction().setEnabled(isGroupEnabled());
        }

        this.menuButton.getAction().setEnabled(isMenuAvailable());

        String title = getTitle();
        this.titleLabel.setText(title);
        this.titleLabel.setToolTipText(title);

        // The frame icon is installed only while no icon label exists, so an icon set earlier
        // through setIcon is never overwritten.
        Image frameIcon = getFrameIcon();
        if ((frameIcon != null) && (iconLabel == null)) {
            setIcon(new ImageIcon(scaleImage(frameIcon, SMALL_ICON_SIZE)));
        }
    }

    /**
     * Looks up the frame icon only when frames use look-and-feel decorations; otherwise it returns
     * whatever iconImage already holds, which may be null. An ancestor frame with no icon caches
     * EMPTY and reports null.
     */
    private Image getFrameIcon() {
        if ((iconImage == null) && JFrame.isDefaultLookAndFeelDecorated()) {
            JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(
                    JFrame.class, rootPane);
            Image icon = frame != null ? frame.getIconImage() : null;
            if (icon == null) {
                iconImage = twslaunch.trader.common.ImageConstants.EMPTY;
            } else {
                iconImage = scaleImage(icon, SMALL_ICON_SIZE);
            }
        }
        return iconImage == twslaunch.trader.common.ImageConstants.EMPTY ? null : iconImage;
    }

    /**
     * Scales only downward, by height. Image.getHeight(null) returns -1 while the height is
     * unknown, so an image that has not loaded passes through unscaled.
     */
    private Image scaleImage(Image icon, int iconSize) {
        return icon.getHeight(null) > iconSize ? createScaledImage(icon,
                iconSize) : icon;
    }

    private BufferedImage createScaledImage(Image icon, int iconSize) {
        RenderingHints rh = new RenderingHints(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        rh.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        rh.put(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        rh.put(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        rh.put(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        rh.put(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);

        // Width keeps the aspect ratio: a 32x24 icon scaled to 16 gives ratio 1.333 and a width of
        // 21 after truncation.
        double ratio = (double) icon.getWidth(null) / (double) icon.getHeight(null);
        int iWidth = (int) (iconSize * ratio);
        BufferedImage ret = new BufferedImage(iWidth, iconSize,
                BufferedImage.TYPE_4BYTE_ABGR);

        Graphics2D g2d = ret.createGraphics();
        g2d.setRenderingHints(rh);
        g2d.drawImage(icon, 0, 0, iWidth, iconSize, null);
        g2d.dispose();
        return ret;
    }

    /**
     * The maximize and restore actions must exist before setActive runs, because it reads their
     * enabled state and tooltips.
     */
    private void createButtons() {
        this.maximizeAction = new MaximizeMenuAction(this, null);
        this.restoreAction = new RestoreMenuAction(this, null);
        this.windowBarAction = new ToggleWindowBarAction();

        this.closeButton = new CloseButton(this, new CloseAction(this), getCloseIcon());

        this.maximizeButton = new MaximizeButton(this, new MaximizeAction(this),
                getMaximizeIcon());

        this.minimizeButton = new MinimizeButton(this, new MinimizeGroupAction(this),
                getMinimizeIcon());

        this.menuButton = new TitleButton(new ShowMenuAction(this), getMenuIcon());

        scaleButtonIcons(this.closeButton, ICON_SIZE);
        scaleButtonIcons(this.maximizeButton, ICON_SIZE);
        scaleButtonIcons(this.minimizeButton, ICON_SIZE);
        scaleButtonIcons(this.menuButton, ICON_SIZE);
    }

    /**
     * The label text is applied by updateMaximizeState through setActive, not directly here.
     */
    public void setTitle(String text) {
        title = text;
        this.titleLabel.invalidate();

        updateMaximizeState();

        revalidate();
    }

    /**
     * Passing the current bar again returns early, so it is not removed, re-added and restyled;
     * styleMenuBar reads the field, so the field is assigned first.
     */
    public void setMenuBar(JMenuBar jmb) {
        if (menuBar == jmb) {
            return;
        }

        swapComponents(this.menuBar, jmb);

        menuBar = jmb;
        styleMenuBar();

        revalidate();
    }

    /**
     * A null status shows an empty label. Without a color the label becomes transparent, so an
     * older background color stays stored but is not painted.
     */
    public void setStatus(String status, Color bgColor) {
        statusLabel.setText(status == null ? "" : status);
        statusLabel.setToolTipText(status == null ? "" : status);
        if (bgColor != null) {
            statusLabel.setBackground(bgColor);
        }
        statusLabel.setOpaque((bgColor != null));
        updateMaximizeState();

        revalidate();
    }

    public void setLeftComponent(JComponent c) {
        if (leftComponent == c) {
            return;
        }

        swapComponents(leftComponent, c);

        leftComponent = c;
        revalidate();
    }

    public void setRightComponent(JComponent c) {
        if (rightComponent == c) {
            return;
        }
        swapComponents(rightComponent, c);
        rightComponent = c;
        revalidate();
    }

    /**
     * Installs the blade menu bar UI and then restyles each top-level child; styleComponent
     * handles the nesting.
     */
    private void styleMenuBar() {
        if (menuBar == null) {
            return;
        }
        menuBar.setUI(BladeMenuBarUI.forMenuBar(menuBar));
        for (Component c : menuBar.getComponents()) {
            styleComponent(c);
        }
    }

    /**
     * Menu items, which include menus, get BladeMenuUI and are not descended into; other
     * components have fonts larger than FONT_SIZE reduced (12 pt becomes 10 pt, 9 pt is kept) and
     * their children styled recursively.
     */
    private void styleComponent(Component c) {
        if (c instanceof JMenuItem) {
            ((JMenuItem) c).setUI(BladeMenuUI.createUI((JMenuItem) c));

            return;
        }
        if (c instanceof JComponent) {
            JComponent comp = (JComponent) c;
            Font f = comp.getFont();
            if (f.getSize() > FONT_SIZE) {
                comp.setFont(f.deriveFont(FONT_SIZE));
            }
            for (Component sc : comp.getComponents()) {
                styleComponent(sc);
            }
        }
    }

    /**
     * Builds a new label on every call, so iconLabel's identity changes and the previous label is
     * removed from the panel.
     */
    public void setIcon(Icon icon) {
        JLabel c = new JLabel(icon);
        c.setFocusable(false);
        c.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, TITLE_INSET));

        swapComponents(this.iconLabel, c);

        iconLabel = c;

        revalidate();
    }

    /**
     * False for question-dialog decorations and floating windows; this controls both the menu
     * button and closeWindow.
     */
    private boolean isMenuAvailable() {
        return (getRootPaneUI().getDecorationStyle() != JRootPane.QUESTION_DIALOG)
                && !(getWindow() instanceof jutils.FloatingWindow);
    }

    /**
     * Sends WINDOW_CLOSING rather than disposing, so the window's close operation and listeners
     * decide what happens.
     */
    private void closeWindow() {
        if (!isMenuAvailable()) {
            return;
        }

        Window w = getWindow();
        if (w == null) {
            return;
        }
        w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * An iconified frame is only de-iconified and keeps its maximized bits; otherwise maximized is
     * toggled. For example ICONIFIED|MAXIMIZED_BOTH (7) becomes 6, 6 becomes 0, and 0 becomes 6.
     */
    private void toggleMaximize() {
        Frame f = getFrame();
        if (f == null) {
            return;
        }
        int state = f.getExtendedState();
        if ((state & Frame.ICONIFIED) != 0) {
            f.setExtendedState(state & ~Frame.ICONIFIED);
            return;
        }
        if ((state & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH) {
            f.setExtendedState(state & ~Frame.MAXIMIZED_BOTH);
            return;
        }
        f.setExtendedState(state | Frame.MAXIMIZED_BOTH);
    }

    /**
     * The XOR runs only when the ICONIFIED bit is set, so it always clears that bit; otherwise
     * both maximized bits are cleared.
     */
    private void restoreWindow() {
        Frame f = getFrame();
        if (f == null) {
            return;
        }
        int state = getExtendedState();
        if ((state & Frame.ICONIFIED) != 0)
            f.setExtendedState(state ^ Frame.ICONIFIED);
        else
            f.setExtendedState(state & ~Frame.MAXIMIZED_BOTH);
    }

    /**
     * ORs in the maximized bits and keeps any other state bits.
     */
    private void maximizeWindow() {
        Frame f = getFrame();
        if (f == null) {
            return;
        }
        f.setExtendedState(getExtendedState() | Frame.MAXIMIZED_BOTH);
    }

    private void minimizeWindow() {
        Frame f = getFrame();
        if (f == null) {
            return;
        }
        f.setExtendedState(getExtendedState() | Frame.ICONIFIED);
    }

    /**
     * The window must be a GroupableWindow, or the cast throws ClassCastException.
     */
    private void addToGroup() {
        feature.group.GroupManager.getInstance().join(
                ((feature.group.GroupableWindow) getWindow()).getGroup());
    }

    private boolean isResizable() {
        JFrame f = getFrame();
        return (f != null) && (f.isResizable());
    }

    private boolean isGroupEnabled() {
        return isGroupWindow()
                && ((feature.group.GroupWindow) getWindow()).isGroupEnabled();
    }

    private boolean isGroupWindow() {
        return getWindow() instanceof feature.group.GroupWindow;
    }

    /**
     * Both maximized bits must be set; a frame maximized in only one direction counts as not
     * maximized.
     */
    private boolean isMaximized() {
        return (getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH;
    }

    /**
     * Returns 0 without a frame, so dialogs never report as maximized or iconified.
     */
    private int getExtendedState() {
        Frame f = getFrame();
        return f != null ? f.getExtendedState() : 0;
    }

    /**
     * Null removes the current custom button. A non-null button is restyled, gets the blade button
     * UI and an extra mouse listener, and replaces the previous one.
     */
    public void setCustomButton(trader.common.CustomButton c) {
        if (c != null) {
            c.setFocusable(false);
            c.setUI(BladePanel.BladeButtonUI.createUI(c));
            c.addMouseListener(new CustomButtonMouseListener(this, c));
            styleButton(c);
        }
        swapComponents(this.customButton, c);
        customButton = c;
        revalidate();
    }

    /**
     * Null clears the slot; a non-null button is styled before it is added.
     */
    public void setLeadingButton(AbstractButton b) {
        if (b != null) {
            styleButton(b);
        }
        swapComponents(this.leadingButton, b);

        leadingButton = b;
        revalidate();
    }

    public void setTrailingButton(AbstractButton b) {
        if (b != null) {
            styleButton(b);
        }
        swapComponents(this.trailingButton, b);

        trailingButton = b;
        revalidate();
    }

    /**
     * Text and explicit preferred and minimum sizes are cleared, so the icon and UI set the
     * button's size; the button must not be null.
     */
    public void addExtraButton(AbstractButton b) {
        b.setText("");
        b.setPreferredSize(null);
        b.setMinimumSize(null);
        styleButton(b);

        add(b);

        extraButtons.add(b);
        revalidate();
    }

    /**
     * Expects all four UIManager keys to hold ThemedIcon values. The icons are set before
     * styleButton so its scaling pass applies to them.
     */
    public void setPushButton(AbstractButton b) {
        if (b != null) {
            trader.common.ThemedIcon selectedIcon = (trader.common.ThemedIcon) UIManager
                    .get("RootPane.bladePushInIcon");
            trader.common.ThemedIcon rSelectedIcon = (trader.common.ThemedIcon) UIManager
                    .get("RootPane.bladePushInRolloverIcon");
            trader.common.ThemedIcon icon = (trader.common.ThemedIcon) UIManager
                    .get("RootPane.bladePushOutIcon");
            trader.common.ThemedIcon rIcon = (trader.common.ThemedIcon) UIManager
                    .get("RootPane.bladePushOutRolloverIcon");

            b.setIcon(icon.getIcon());
            b.setRolloverIcon(rIcon.getIcon());
            b.setSelectedIcon(selectedIcon.getIcon());
            b.setRolloverSelectedIcon(rSelectedIcon.getIcon());

            styleButton(b);
        }
        swapComponents(this.pushButton, b);

        pushButton = b;
        revalidate();
    }

    /**
     * Gives every title-bar button the same flat look: no focus, no margin, one pixel of
     * horizontal padding and a transparent background, with icons scaled to ICON_SIZE.
     */
    private void styleButton(AbstractButton b) {
        b.setFocusable(false);
        b.setFocusPainted(false);
        b.setMargin(new Insets(0, 0, 0, 0));
        b.setUI(BladePanel.BladeButtonUI.createUI(b));
        b.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
        b.setContentAreaFilled(true);
        b.setOpaque(false);

        scaleButtonIcons(b, ICON_SIZE);

        b.addPropertyChangeListener(new ButtonIconListener(this, b));
    }

    /**
     * Only replaces an icon for which scaleIcon returns a value, that is an ImageIcon taller than
     * size; every other icon is left as it is.
     */
    private void scaleButtonIcons(AbstractButton b, int size) {
        Icon i = scaleIcon(b.getIcon(), size);
        if (i != null) {
            b.setIcon(i);
        }
        i = scaleIcon(b.getRolloverIcon(), size);
        if (i != null) {
            b.setRolloverIcon(i);
        }
        i = scaleIcon(b.getSelectedIcon(), size);
        if (i != null) {
            b.setSelectedIcon(i);
        }
        i = scaleIcon(b.getRolloverSelectedIcon(), size);
        if (i != null) {
            b.setRolloverSelectedIcon(i);
        }
    }

    /**
     * Null means leave unchanged: a 24 px ImageIcon becomes 16 px when size is 16, while a 16 px
     * icon or a taller icon that is not an ImageIcon returns null.
     */
    private Icon scaleIcon(Icon i, int size) {
        if (i == null) {
            return null;
        }
        if (i.getIconHeight() > size) {
            if (i instanceof ImageIcon) {
                return new ImageIcon(createScaledImage(
                        ((ImageIcon) i).getImage(), size));
            }
        }
        return null;
    }

    public void setNameText(String text) {
        nameLabel.setText(text);
        nameLabel.setToolTipText(text);
        revalidate();
    }

    /**
     * Uses the configured title name when one is set, otherwise an empty string. Outside the
     * default session the session user name is put in front with a space, so an empty title name
     * leaves a trailing space.
     */
    public void updateNameFromSettings() {
        String name = "";
        Settings settings = getSettingsManager().getSettings();
        if (settings != null) {
            UISettings uiSettings = settings.getUISettings();
            if (uiSettings != null) {
                String tn = uiSettings.getTitleName();
                if (AppUtil.isNotEmpty(tn)) {
                    name = tn;
                }
            }
        }
        if (!getSettingsManager().isDefaultSession()) {
            String tn = getSettingsManager().getSession().getUserName();
            name = tn + " " + name;
        }

        setNameText(name);
    }

    public void setSubtitle(String text) {
        subtitleLabel.setText(text);
        revalidate();
    }

    /**
     * Prefers the account alias and falls back to the account id; a non-empty value is formatted
     * and followed by a space, and otherwise the subtitle is cleared.
     */
    public void updateSubtitle() {
        String name = getSettingsManager().getAccountAlias();
        if (AppUtil.isEmpty(name)) {
            name = getSettingsManager().getAccountId();
        }
        String subTitle = AppUtil.isNotEmpty(name) ? feature.configure.AccountFormatter.format(name) + " " : "";

        setSubtitle(subTitle);
    }

    /**
     * Unlike styleComponent, this always sets the font to FONT_SIZE, even when the item's font is
     * smaller, and installs an undecorated menu item UI.
     */
    public void setMenuItem(JMenuItem mi) {
        if (this.menuItem == mi) {
            return;
        }

        swapComponents(this.menuItem, mi);

        menuItem = mi;

        if (menuItem != null) {
            mi.setFont(mi.getFont().deriveFont(FONT_SIZE));
            BladeMenuItemUI ui = BladeMenuItemUI.createUI(mi);
            ui.setDecorated(false);
            mi.setUI(ui);

            mi.setBorder(BorderFactory.createEmptyBorder(0, TITLE_INSET, 0, 0));
        }
        revalidate();
    }

    /**
     * Removes before adding; the new component goes to the end of the child list, and either
     * argument may be null.
     */
    private void swapComponents(Component oc, Component nc) {
        if (oc != null) {
            remove(oc);
        }

        if (nc != null) {
            add(nc);
        }
    }

    /**
     * Listeners run first in super; title handling runs afterwards and its result is ignored here.
     */
    @Override
    protected void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
        handleTitleMouse(e);
    }

    /**
     * Returns true only for a press on the icon label. Releases are handled only for the left
     * button in the top 16 pixels: a click count of exactly 2 on the icon cancels the timer and
     * closes the window, a count of 2 elsewhere toggles maximize on a resizable frame, and any
     * other count on the icon starts the timer.
     */
    public boolean handleTitleMouse(MouseEvent e) {
        boolean ret = false;
        if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
                if (e.getY() < 16) {
                    Component c = getComponentAt(e.getX(), e.getY());
                    if (e.getClickCount() == 2) {
                        if ((c != null) && (c == iconLabel)) {
                            clickTimer.cancel();

                            closeWindow();
                        } else {
                            JFrame frame = getFrame();
                            if ((frame != null) && (frame.isResizable())) {
                                toggleMaximize();
                            }
                        }
                    } else if ((c != null) && (c == iconLabel)) {
                        clickTimer.start();
                    }
                }
                // MOUSE_RELEASED is 502, which is even, so this leaves ret false for every
                // release.
                ret = (e.getID() & 1) != 0;
            }
        } else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            Component c = getComponentAt(e.getX(), e.getY());
            if ((c != null) && (c == iconLabel)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Reads the colors from UIManager on each call, so calling it again after a theme change picks
     * up the new values; the matte border draws a one-pixel divider along the bottom.
     */
    public void updateColors() {
        Color c = UIManager.getColor("RootPane.bladeBackground");
        setBackground(c);

        c = UIManager.getColor("RootPane.titleForeground");
        setForeground(c);

        Border b = BorderFactory.createMatteBorder(0, 0, 1, 0,
                UIManager.getColor("RootPane.subBladeDividerColor"));
        setBorder(b);

        c = UIManager.getColor("RootPane.bladeForeground");

        titleLabel.setForeground(c);
        nameLabel.setForeground(c);
        statusLabel.setForeground(c);

        c = UIManager.getColor("RootPane.bladeForeground2");

        subtitleLabel.setForeground(c);
    }

    /**
     * Right button opens the system menu; left-button events are passed to handleTitleMouse.
     */
    void handleMouseClick(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
            showSystemMenu(e);
        }
        if (e.getButton() == MouseEvent.BUTTON1) {
            handleTitleMouse(e);
        }
    }

    /**
     * Converts the point from the source component's coordinates into this panel's before the
     * bounds check and popup.
     */
    private void showSystemMenu(MouseEvent e) {
        Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(),
                this);
        int x = p.x;
        int y = p.y;
        if (getBounds().contains(x, y)) {
            showPopup(x, y);
        }
    }

    /**
     * The system menu is created on first use and reused afterwards.
     */
    private void showPopup(int x, int y) {
        if (popupMenu == null) {
            popupMenu = new SystemMenu(this, null);
        }
        popupMenu.show(this, x, y);
    }

    /**
     * Any missing or non-Integer desktop property returns the fallback, so this never returns
     * null.
     */
    private static Integer getDesktopInteger(String key, int fallback) {
        Object objValue = Toolkit.getDefaultToolkit().getDesktopProperty(key);
        return (objValue instanceof Integer) ? (Integer) objValue
                : new Integer(fallback);
    }

    /**
     * Extra buttons are removed through the list; each slot setter given null removes its current
     * button and clears the field.
     */
    public void clearButtons() {
        for (Object b : extraButtons) {
            remove((Component) b);
        }
        extraButtons.clear();
        setCustomButton((trader.common.CustomButton) null);
        setLeadingButton((AbstractButton) null);
        setTrailingButton((AbstractButton) null);
        setPushButton((AbstractButton) null);
    }

    /**
     * Package-private static accessors for other classes in this package, giving them access to
     * private state and window operations while those members stay private.
     */
    static JLabel iconLabelOf(TitlePane p) { return p.iconLabel; }
    static JComponent leftComponentOf(TitlePane p) { return p.leftComponent; }
    static JLabel nameLabelOf(TitlePane p) { return p.nameLabel; }
    static JLabel titleLabelOf(TitlePane p) { return p.titleLabel; }
    static JComponent rightComponentOf(TitlePane p) { return p.rightComponent; }
    static JMenuBar menuBarOf(TitlePane p) { return p.menuBar; }
    static JLabel statusLabelOf(TitlePane p) { return p.statusLabel; }
    static TitleButton menuButtonOf(TitlePane p) { return p.menuButton; }
    static Window windowOf(TitlePane p) { return p.getWindow(); }
    static TitleButton maximizeButtonOf(TitlePane p) { return p.maximizeButton; }
    static boolean isGroupWindowOf(TitlePane p) { return p.isGroupWindow(); }
    static TitleButton minimizeButtonOf(TitlePane p) { return p.minimizeButton; }
    static TitleButton closeButtonOf(TitlePane p) { return p.closeButton; }
    static JLabel subtitleLabelOf(TitlePane p) { return p.subtitleLabel; }
    static JMenuItem menuItemOf(TitlePane p) { return p.menuItem; }
    static List extraButtonsOf(TitlePane p) { return p.extraButtons; }
    static trader.common.CustomButton customButtonOf(TitlePane p) { return p.customButton; }
    static AbstractButton leadingButtonOf(TitlePane p) { return p.leadingButton; }
    static AbstractButton trailingButtonOf(TitlePane p) { return p.trailingButton; }
    static AbstractButton pushButtonOf(TitlePane p) { return p.pushButton; }
    static JRootPane rootPaneOf(TitlePane p) { return p.rootPane; }
    static trader.action.ToolTipAction maximizeActionOf(TitlePane p) { return p.maximizeAction; }
    static trader.action.ToolTipAction restoreActionOf(TitlePane p) { return p.restoreAction; }
    static ToggleWindowBarAction windowBarActionOf(TitlePane p) { return p.windowBarAction; }
    static trader.common.ThemedIcon maximizeIconOf() { return getMaximizeIcon(); }
    static trader.common.ThemedIcon minimizeIconOf() { return getMinimizeIcon(); }
    static trader.common.ThemedIcon closeIconOf() { return getCloseIcon(); }
    static trader.common.ThemedIcon menuIconOf() { return getMenuIcon(); }
    static void toggleMaximizeOf(TitlePane p) { p.toggleMaximize(); }
    static void maximizeWindowOf(TitlePane p) { p.maximizeWindow(); }
    static void restoreWindowOf(TitlePane p) { p.restoreWindow(); }
    static void closeWindowOf(TitlePane p) { p.closeWindow(); }
    static void addToGroupOf(TitlePane p) { p.addToGroup(); }
    static void showPopupOf(TitlePane p, int x, int y) { p.showPopup(x, y); }
    static void scaleButtonIconsOf(TitlePane p, AbstractButton b, int size) { p.scaleButtonIcons(b, size); }
}
