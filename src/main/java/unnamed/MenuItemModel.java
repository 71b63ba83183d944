/*
 * Plain holder that MenuAdapter reads when binding; iconRes and bgRes are drawable resource ids.
 */
package unnamed;

/**
 * One main-menu cell: its title, icon and background drawables.
 */
public class MenuItemModel {

    public String title;
    public int iconRes;
    public int bgRes;

    public MenuItemModel(String title, int iconRes, int bgRes) {
        this.title = title;
        this.iconRes = iconRes;
        this.bgRes = bgRes;
    }
}
