// Stand-in for Material's shrunk navigation-bar item-selected listener type; the selection itself
// goes through the bar's menu callback.
package com.google.android.material.navigation

interface j_2
