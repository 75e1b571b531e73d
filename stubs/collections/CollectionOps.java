// Stand-in for Kotlin's collection extension functions.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionOps {
    public static List plusElement(Object element, Collection items) {
        ArrayList list = new ArrayList(items);
        list.add(element);
        return list;
    }

    public static List plusAll(Collection items, Iterable more) {
        ArrayList list = new ArrayList(items);
        more.forEach(list::add);
        return list;
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        items.forEach(set::add);
        return set;
    }

    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        items.forEach(list::add);
        return list;
    }

    public static List take(Iterable items, int count) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (list.size() == count) break;
            list.add(item);
        }
        return list;
    }
}
