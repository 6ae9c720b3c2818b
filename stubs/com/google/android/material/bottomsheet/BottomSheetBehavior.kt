// Stand-in for Material's BottomSheetBehavior: holds the sheet's background shape drawable.
package com.google.android.material.bottomsheet

import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable

class BottomSheetBehavior<V : View> {
    var materialShapeDrawable: MaterialShapeDrawable? = null
}
