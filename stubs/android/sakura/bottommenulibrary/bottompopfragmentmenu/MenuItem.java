// Stand-in for sakura.bottommenulibrary's MenuItem: the text of one BottomMenuFragment row.
package sakura.bottommenulibrary.bottompopfragmentmenu;

public class MenuItem {
    private final String text;

    public MenuItem(String text) { this.text = text; }

    public String getText() { return text; }
}
