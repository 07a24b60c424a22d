// Stand-in for PiracyChecker's com.github.javiersantos.piracychecker.enums.Display
// (com.github.javiersantos:piracychecker is published only on JitPack, which is not served here).
package com.github.javiersantos.piracychecker.enums

/** How a failed check is shown to the user. */
enum class Display {
    /** A blocking screen of its own replaces the checked activity. */
    ACTIVITY
}
