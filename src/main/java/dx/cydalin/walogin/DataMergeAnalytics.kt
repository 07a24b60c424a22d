/*
 * Holds string constants for analytics events and properties about transfer, merge and key
 * parsing. Users of this object receive only the string values. Changing a value changes the
 * string every user gets, while renaming a constant changes only the Kotlin reference. A value can
 * differ from its constant's name, as Android_Not shows with "Android_Not_Enough".
 */
package dx.cydalin.walogin

object DataMergeAnalytics {

    /**
     * Android本地无传输空间 WA传输空间不足iOS安卓
     */
    const val Android_Not = "Android_Not_Enough"
    const val iOS_Size = "iOS_Size"

    /**
     * iOS本地无传输空间 WA传输空间不足iOS安卓
     */
    const val iOS_Not = "iOS_Not_Enough"

    /**
     * 传输启动
     */
    const val Transfer_Time = "Transfer_Time"//记录备份传输时间
    const val Transfer_Spend_Battery =
        "Transfer_Spend_Battery"//传输消耗的电量
    const val Transfer_Android_Spend_Battery =
        "Transfer_Android_Spend_Battery"
    const val Transfer_Data_Size_And_Step_Time =
        "Transfer_Data_Size_And_Step_Time"//备份传输的数据大小与不同阶段的耗时
    const val Transfer_Backup_Size = "Transfer_Backup_Size"//WA备份数据传输大小
    const val Merge_Battery = "Merge_Battery"//合并本地的电量
    const val Merge_Android_Transfer_Time =
        "Merge_Android_Transfer_Time"
    const val Retry = "Retry"

    /**
     * 合并工具
     */
    const val WA_Merge = "WA_Merge"//WA进行备份传输到合并工具
    /**
     * WB_Merge, No_Merge, Three_Min_Loading and Three_Fail_Page have no note, and each string
     * matches its name.
     */
    const val WB_Merge = "WB_Merge"
    const val Select_Merge = "Select_Merge"//点击电脑合并工具
    const val No_Merge = "No_Merge"
    const val Three_Min_Loading = "Three_Min_Loading"
    const val Fail_Page = "Fail_Page"//显示合并失败页面
    const val Three_Fail_Page = "Three_Fail_Page"


    /**
     * 电脑OCR识别
     */
    const val Crypt15_User = "Crypt15_User" //加密15用户使用量统计
    const val Enter_Parse_key_Page = "Enter_Parse_key_Page"//进入输入key页面
    const val Start_Ocr = "Start_Ocr"//开始识别图纸
    const val End_Ocr_Result = "End_Ocr_Result"//密钥本地识别的结果
    const val Click_Start_Parse = "Click_Start_Parse"//点击解密按钮
    const val Input_Parse = "Input_Parse"//输入key得到的解密结果

    /**
     * The Parse_Fail_Type_* strings drop the prefix and can change wording.
     * Parse_Fail_Type_Enter_Success_Decode_Fail, for example, is "Enter_Success_Parse_Fail".
     */
    const val Parse_Result = "Parse_Result"
    const val Parse_Fail_Type = "Parse_Fail_Type"
    const val Parse_Fail_Type_Crypt15_Fail = "Crypt15_Fail"
    const val Parse_Fail_Type_Enter_Fail = "Enter_Fail"
    const val Parse_Fail_Type_Enter_Success_Decode_Fail = "Enter_Success_Parse_Fail"
    const val Parse_Fail_Type_Enter_Success_Decode_Success = "Enter_Success_Parse_Success"
    const val Parse_Fail_Type_Scan_Success_Decode_Fail = "Scan_Success_Parse_Fail"
    const val Parse_Fail_Type_Scan_Success_Decode_Success = "Scan_Success_Parse_Success"
    const val Parse_Fail_Type_Photo_Fail = "Photo_Fail"
    const val Parse_Fail_Type_Scan_Fail = "Scan_Fail"
    /**
     * The Parse_Type_* strings likewise drop the prefix, giving "Manual" and "Upload_Photo".
     */
    const val Parse_Type = "Parse_Type"
    const val Parse_Type_Manual = "Manual"
    const val Parse_Type_Upload_Photo = "Upload_Photo"

    const val Parse_Fail_Reason = "Parse_Fail_Reason"
    const val Start_Parse = "Start_Parse"
    const val Click_How_Key = "Click_How_Key"
    const val Generate_Key = "Generate_Key"
    const val Click_Key_FAQ_Pop = "Click_Key_FAQ_Pop"
    const val Click_Upload_Photo = "Click_Upload_Photo"
    const val Click_Go_Screenshot = "Click_Go_Screenshot"
    const val Click_Key_FAQ = "Click_Key_FAQ"
    const val Click_Crypt14_Backup = "Click_Crypt14_Backup"
}
