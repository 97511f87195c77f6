package veldaren.plaf;

/** A single click on the title icon: opens the system menu below the icon. */
class IconClickTask implements Runnable {
    final TitlePane titlePane;

    IconClickTask(TitlePane titlePane) { this.titlePane = titlePane; }

    public void run() { TitlePane.showPopupOf(titlePane, 0, TitlePane.ICON_SIZE); }
}
