/*
 * Implements RecordStore by forwarding each method it overrides unchanged to a wrapped store, so a
 * subclass overrides only the calls it needs to alter and inherits plain pass-through for the
 * rest.
 */
package delegate;

import java.util.List;

import app.store.RecordStore;

public abstract class DelegatingDataSource implements RecordStore {

    /**
     * Protected and not final, so subclasses may read or swap it; the constructor does not check
     * it, so a null delegate makes every forwarded call throw NullPointerException.
     */
    protected RecordStore delegate;

    public DelegatingDataSource(RecordStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object save(Object entity) {
        return delegate.save(entity);
    }

    @Override
    public boolean exists(Object id) {
        return delegate.exists(id);
    }

    @Override
    public List query(String sql, String[] selectionArgs) {
        return delegate.query(sql, selectionArgs);
    }

    @Override
    public List findAll() {
        return delegate.findAll();
    }

    @Override
    public Object findById(long id) {
        return delegate.findById(id);
    }

    @Override
    public Object remove(Object id) {
        return delegate.remove(id);
    }
}
