/*
 * Decides whether the user sees the test UI. While the test is off, uIFlag is always true. Once
 * openABTest(true) is called, the first read draws a random flag and stores it, so the same user
 * keeps the same group afterwards.
 */
package mt.cydalin.baselibrary.utils

object ABTestUtils {

    private var USE_AB_TEST_OPEN = false

    @JvmStatic
    fun main(args: Array<String>) {
        var count = 0
        // Draws the flag 100000 times and prints the share that came out true, for example 50123
        // true draws print 0.50123.
        for (i in 0.. 99999) {
            if (getUserFlagRandom()) {
                count++
            }
        }
        System.out.print("\npersent:" + count / 100000.0)
    }

    fun openABTest(openTest: Boolean) {
        USE_AB_TEST_OPEN = openTest
    }


    val uIFlag: Boolean
        get() {
            var controlFlag = true
            if (USE_AB_TEST_OPEN) {
                controlFlag = true
                // A stored value of -1 means no group has been saved yet. Any value other than -1
                // or 1 puts the user in the false group.
                val up = SaveUtils.getInstance(UIUtils.getContext()).getInt("ab_test_flag", -1)
                when (up) {
                    -1 -> {
                        // 生成恒定的标志
                        controlFlag = getUserFlagRandom() // 包含测试新UI的标志
                        SaveUtils.getInstance(UIUtils.getContext())
                            .putInt("ab_test_flag", if (controlFlag) 1 else 0)
                    }
                    1 -> {
                        controlFlag = true
                    }
                    0 -> {
                        controlFlag = false
                    }
                    else -> {
                        controlFlag = false
                    }
                }
            }
            return controlFlag
        }


    private fun getUserFlagRandom(): Boolean {
        // 目前使用的是50% 50%的比例
        return Math.random() > 0.5 // 随机分配50% 50%的流量 true为测试流量 false为正常流量
    }

}
