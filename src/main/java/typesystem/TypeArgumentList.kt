/*
 * ArrayList of DetailMapper with a given initial capacity that also counts as a TypeList.
 */
package typesystem

class TypeArgumentList(capacity: Int) : java.util.ArrayList<DetailMapper>(capacity), TypeList
