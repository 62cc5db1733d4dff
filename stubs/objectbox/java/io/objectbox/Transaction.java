// Stand-in for ObjectBox's Transaction on machines where ObjectBox's native library is not served
// (linux aarch64): gathers the rows a cursor writes and hands them to the store on commit.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {

    final BoxStore store;
    private final List<Object[]> puts = new ArrayList<>();

    Transaction(BoxStore store) {
        this.store = store;
    }

    void put(EntityInfo<?> entityInfo, long id, Map<Long, Object> row) {
        puts.add(new Object[]{entityInfo, id, row});
    }

    @SuppressWarnings("unchecked")
    void commit() {
        // Unlike ObjectBox's native commit, this replays the queued rows into the store and then
        // saves it.
        for (Object[] put : puts) {
            store.putRow((EntityInfo<?>) put[0], (Long) put[1], (Map<Long, Object>) put[2]);
        }
        puts.clear();
        store.save();
    }
}
