// Stand-in for Material's BottomNavigationView.
package com.google.android.material.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationBarView

class BottomNavigationView(context: Context, attrs: AttributeSet?) : NavigationBarView(context, attrs)
