/*
 * Exercises small callbacks through their public entry points: UpdateCheckLambda in modes 1 to 3,
 * class lookups backed by the shared TypeMappings and FallbackMappings maps, HistogramReporter,
 * AnimatedValueListener kinds 0 to 4 and IdentifierBinderMapper. Entries written to the shared
 * maps are undone by the @After method.
 */
package app.main.callbacks

import android.animation.ValueAnimator
import android.os.Binder
import android.widget.TextView
import androidx.appcompat.widget.B1_2
import app.diagnostics.*
import app.flow.CheckedCollector
import app.parsing.*
import com.app.progresviews.*
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.AnimatedValueListener
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputLayout
import filter.HistogramFilter
import io.appmetrica.analytics.identifiers.impl.*
import java.util.Optional
import java.util.regex.PatternSyntaxException
import kotlin.reflect.typeOf
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.r_2
import mapping.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reporting.histogram.*
import typing.TypeMapping

@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {

    @Test
    fun flowCheck() {
        val job = Job()
        val a = CoroutineName("a")
        // Folds two context elements from 0 through mode 1 bound to a collector over j + n:
        // matching job and name give 2, another name gives Int.MIN_VALUE, another Job throws.
        fun count(j: Job, n: CoroutineName) =
            (r_2<Unit>(job) + a).fold(0) { k, e -> UpdateCheckLambda(1, CheckedCollector(j + n))(k, e) as Int }
        assertEquals(listOf(2, Int.MIN_VALUE), listOf(count(job, a), count(job, CoroutineName("b"))))
        assertThrows(IllegalStateException::class.java) { count(Job(), a) }
    }

    @Test
    fun regexOrFallback() {
        val log = ErrorCollector()
        var runs = 0
        // The syntax error is logged as an IllegalArgumentException naming the pattern, while the
        // plain Exception runs the fallback block once.
        for (e in listOf(PatternSyntaxException("", "a(", 1), Exception())) UpdateCheckLambda(2, log)(e) { runs++ }
        assertEquals(listOf("Invalid regex pattern 'a('.", 1), listOf((log.errors.single() as IllegalArgumentException).message, runs))
    }

    @Test
    fun last25Errors() {
        val model = B1_2(ErrorViewState(true, 0, 0, "", ""))
        // Both calls pass 40 errors and one warning, yet the counts read 40 and 1, so a second
        // call replaces rather than adds.
        repeat(2) { UpdateCheckLambda(3, model)((1..40).map { Exception("e$it") }, listOf("w")) }
        val s = model.state as ErrorViewState
        assertEquals(ErrorViewState(true, 40, 1, s.errorDetails, "Last 25 warnings:\nWarning: w"), s)
        // A header line plus the last 25 of 40 errors: e1 to e15 drop, so the first kept error is
        // e16.
        assertEquals(listOf(26, "Error: Exception: e16"), s.errorDetails.lines().let { listOf(it.size, it[1]) })
    }

    @After
    fun removeMappings() {
        TypeMappings.byClass.remove(String::class)
        FallbackMappings.byClass.remove(Int::class)
    }

    @Test
    fun lookups() {
        TypeMappings.byClass[String::class] = "s"
        FallbackMappings.byClass[Int::class] = "i"
        // plain falls through to FallbackMappings for Int and yields null when neither map has the
        // class.
        assertEquals(listOf("s", "i", null), listOf(String::class, Int::class, Long::class).map(ClassLookupFunction.plain))
        assertEquals(Optional.of("i"), ClassLookupFunction.withFallbackMapping(Int::class))
        assertEquals(Optional.of(TypeMapping(Array<Int>::class, listOf("i"), Int::class)),
            TypeListFunction.withFallback(Array<Int>::class, listOf(typeOf<Int>())))
        assertThrows(NullPointerException::class.java) { TypeListFunction.withoutFallback(List::class, listOf(typeOf<Long>())) }
    }

    @Test
    fun histogram() {
        val d = HistogramReporterDelegate()
        for (p in listOf("div", null)) HistogramReporter(d).report("load", 5, p, "x")
        HistogramReporter(d).report("n", 5, "p", "x", HistogramFilter(false))
        // Each report counts the bare name and, with a non-null prefix, also "prefix.name"; the
        // filter built with false stops the third report.
        assertEquals(mapOf("load" to 2, "div.load" to 1), d.counts)
    }

    @Test
    fun animatorKinds() {
        val c = RuntimeEnvironment.getApplication()
        // Attaches a listener of the given kind to the receiver and moves the animator to its end
        // fraction.
        fun <T : Any> T.on(kind: Int, v: Number) = also {
            (if (v is Int) ValueAnimator.ofInt(0, v) else ValueAnimator.ofFloat(0f, v as Float))
                .run { addUpdateListener(AnimatedValueListener(kind, it)); setCurrentFraction(1f) }
        }
        val sd = MaterialShapeDrawable(8f).apply { pathDirty = false }
        val sheet = BottomSheetBehavior<TextView>().apply { materialShapeDrawable = sd }.on(2, 1f)
        assertFalse(sd.pathDirty)
        sheet.on(2, 0.3f)
        // ProgressLine maps 50 to 0.5 and caps 150 at 1, while ProgressWheel takes 70 as its y.
        assertEquals(listOf(0.5f, 0.7f, true, 0.3f, 0.5f, 1f, 70), listOf(TextView(c).on(0, 0.5f).scaleY,
            TextInputLayout(c, null).on(1, 0.7f).collapsingTextHelper.expansionFraction, sd.pathDirty,
            sd.drawableState.interpolation, ProgressLine(c, null).on(3, 50).v, ProgressLine(c, null).on(3, 150).v,
            ProgressWheel(c, null).on(4, 70).y))
    }

    @Test
    fun binders() {
        val local = object : ServiceBinders.Stub() {}
        val remote = Binder()
        assertSame(local, IdentifierBinderMapper(local))
        // A local Stub comes back as is, while a plain Binder is wrapped in a Proxy that returns
        // the same binder.
        assertSame(remote, (IdentifierBinderMapper(remote) as ServiceBinders.Proxy).asBinder())
    }
}
