/*
 * A process-wide mutable flag, off by default, held in a singleton object.
 */
package mt.cydalin.baselibrary.config

object SwitchState {
    var enabled = false
}
