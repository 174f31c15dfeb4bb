package app.helper;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Reads a styled dimension, falling back to a dimension resource.
 */
public class OperationHelper {

    public static float readDimension(View view, int defaultDimenRes, TypedArray styled, int index) {
        // The fallback resource is resolved on every call, even when the attribute is set.
        return styled.getDimension(index, view.getResources().getDimension(defaultDimenRes));
    }
}
