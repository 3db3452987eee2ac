/*
 * Holds four menu section labels in a fixed-size list and two boxed Integer positions, 0 and 1.
 */
package app.resource;

import java.util.Arrays;
import java.util.List;

public class MenuConstants  {
    public static final List<String> MENU_SECTIONS = Arrays.asList("MENU-CABECERA", "MENU-BOTONERA", "MENU-PRINCIPAL", "MENU-PIE");
    public static final Integer FIRST_POSITION = 0;
    public static final Integer SECOND_POSITION = 1;
}
