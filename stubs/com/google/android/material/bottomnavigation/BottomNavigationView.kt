// Stand-in for Material's BottomNavigationView.
package com.google.android.material.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.l

class BottomNavigationView(context: Context, attrs: AttributeSet?) : l(context, attrs)
