/*
 * Enumerates request day ranges, each carrying an integer day value.
 */
package cn.cydalin.whatsonline.activity

enum class RequestDayEnum(val day: Int) {
    Today(1),
    Yesterday(-1),
    SevenDay(7),
    ThirtyDay(30),
    OtherDay(100)
}
