/*
 * Returns a new ArrayList holding, in input order, each item for which the predicate yields true.
 */
package app.util3;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static <T> List<T> filter(List<T> inputList, ValueMapper<T, Boolean> predicate) {
        List<T> outputList = new ArrayList<>();
        for (T item : inputList) {
            if (predicate.apply(item)) {
                outputList.add(item);
            }
        }
        return outputList;
    }
}
