/*
 * Abstract base for content-resolver loaders. It holds a Context and exposes that Context's
 * ContentResolver under two method names. Its load() runs the subclass's loadInBackground()
 * directly, on the calling thread.
 */
package app.match.loaders;

import android.content.ContentResolver;
import android.content.Context;

public abstract class BaseQuery<T> {

    public Context context;

    public BaseQuery(Context context) {
        this.context = context;
    }

    public ContentResolver resolver() {
        return context.getContentResolver();
    }

    public ContentResolver getContentResolver() {
        return resolver();
    }

    public abstract T loadInBackground();

    public T load() {
        return loadInBackground();
    }
}
