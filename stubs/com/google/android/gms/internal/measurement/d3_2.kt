// Stand-in for Play services measurement's session flag set.
package com.google.android.gms.internal.measurement

class d3_2
