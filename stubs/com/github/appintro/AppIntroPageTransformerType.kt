// Stand-in for AppIntro's AppIntroPageTransformerType: the parallax page transformer.
package com.github.appintro

sealed class AppIntroPageTransformerType {
    class Parallax(
        val titleParallaxFactor: Double = 1.0,
        val imageParallaxFactor: Double = -1.0,
        val descriptionParallaxFactor: Double = 2.0
    ) : AppIntroPageTransformerType()
}
