/*
 * Holds the string identifiers handed to the analytics helpers: event types or actions, plus the
 * short label values that belong to some of them. No code runs here. Each field is only a name,
 * and the string on its right is what gets reported, so renaming a field changes nothing
 * downstream while editing a string changes the reported data. Label values sit just after their
 * event, for example ON and OFF after Click_Notifications, or Today through Customize after
 * Check_Time. The numbered list at the top gives the login-flow steps that several fields further
 * down repeat in their comments.
 */
package mt.cydalin.baselibrary.utils.sparrow;

/**
 * Description: 阿甘数据(Sparrow) 需要收集的事件标识
 */
public class AppAnalytics {

    /********************************************************************************************************************************
     * action
     * 	1.  用户进入首页(Home page)
     * 	2.  首页GetStarted 按钮
     * 	3.  本地状态查询
     * 			label
     * 			1.  本地已登录（✅）
     * 			2.  本地已登录手机号（✅）
     * 			3.  本地已登录邮箱（✅）
     * 			4.  本地已登录社交账号（✅）
     * 		4.  本地key验证（✅）
     * 			1.  Key 登录成功（✅）
     * 		5.  本地登录流程查询
     * 			1.  开启二步验证（✅）
     * 			2.  已有邮箱账户 （✅）
     *
     * 	********************************************************************************************************************************/

    public static String Click_Next = "Click_Next";

    /**
     * Event name for entering the login page. Like the other fields without final, it is read at
     * run time from this class, so assigning it elsewhere would change what every later caller
     * sends.
     */
    public static String Enter_LogIn_Page = "Enter_LogIn_Page";

    /**
     * Reports whether two-step verification is enabled, item 5.1 of the list at the top.
     */
    public static String If_Enable_TwoStep = "If_Enable_TwoStep";

    /**
     * Event names for how a code was sent and for the kind of verification failure.
     */
    public static String Sending_Method = "Sending_Method";
    /**
     * The strings meant as its labels are grouped at the end of the class under the
     * Verify_Fail_Type_ prefix.
     */
    public static String Verify_Fail_Type = "Verify_Fail_Type";

    /**
     * Verify_TwoStep and Verify_TwoStep_Result are two distinct strings, so the attempt and its
     * outcome are counted separately.
     */
    public static String Verify_TwoStep = "Verify_TwoStep";
    public static String Verify_TwoStep_Result = "Verify_TwoStep_Result";


    /**
     * From here the fields are final, which makes them compile-time constants that javac copies
     * into each calling class. Changing one of these strings therefore also means recompiling the
     * classes that use it.
     */
    public static final String Click_Cancel = "Click_Cancel";// - 关闭当前页面。
    public static final String Click_Buy_Done = "Click_Buy_Done";// - 完成订阅动作。
    public static final String Click_Buy_Month = "Click_Buy_Month";// - 订购月付订阅。
    /**
     * The string sent is Click_Buy_Pro, whatever the field name suggests, and only that string
     * reaches analytics.
     */
    public static final String Click_Buy_Month_Ten_Person = "Click_Buy_Pro";// - 订购10人月付订阅。
    public static final String Click_Buy_Weekly = "Click_Buy_Weekly";// - 订购周付订阅。
    /**
     * Buy_Month, Buy_Pro and Buy_Weekly drop the Click_ prefix of the click events above, so these
     * strings stay distinct from those clicks and the two can be counted apart.
     */
    public static final String Buy_Month = "Buy_Month";
    public static final String Buy_Pro = "Buy_Pro";
    public static final String Buy_Weekly = "Buy_Weekly";
    public static final String Click_Delete = "Click_Delete";// - 删除当前记录。
    public static final String Click_New = "Click_New";// - 新用户身份使用当前功能。
    public static final String Click_Contact = "Click_Contact";// - 单击添加监控人动作。
    public static final String Click_Customize = "Click_Customize";// - 自定义动作。
    public static final String Click_Customize_Edit = "Click_Customize_Edit";// - 自定义时间中保存动作。
    public static final String Click_FAQ_Android_11 = "Click_FAQ_Android_11";// - 单击Android 11问题解决方案。
    public static final String Click_FAQ_Data_View = "Click_FAQ_Data_View";// - 单击FAQ++无法查看聊天记录。
    public static final String Click_FAQ_Enter_Code = "Click_FAQ_Enter_Code";// - 卡在验证码页面，未收到短信/电子邮件。
    public static final String Click_FAQ_Enter_Phone = "Click_FAQ_Enter_Phone";// - 在登录页输入帮助。
    public static final String Click_FAQ_Parsting_Backup = "Click_FAQ_Parsting_Backup";// - 备份文件损坏。
    public static final String Click_FAQ_Transferring = "Click_FAQ_Transferring";// - 联系人转移失败。
    public static final String Click_Renew = "Click_Renew";// - 单击续订按钮。
    public static final String Click_Reset = "Click_Reset";// - 单击重置按钮。
    public static final String Click_Start_Track = "Click_Start_Track";// - 单击开始追踪。
    public static final String Click_ADD_Contact = "Click_ADD_Contact";// - 单击添加联系人。
    public static final String ADD_Contact_Success = "ADD_Contact_Success";
    public static final String Click_Rename = "Click_Rename";// - 重命名动作。
    public static String Click_Authorize = "Click_Authorize";// - 用户选择授权许可证访问的用户操作
    public static final String Click_Notifications = "Click_Notifications";// - 单击通知开关弹出窗口事件。
    /**
     * ON and OFF are bare label values rather than event names. They only have meaning when sent
     * as the label with Click_Notifications.
     */
    public static final String Click_Notifications_On= "ON";// - 单击通知开关弹出窗口事件。
    public static final String Click_Notifications_Off= "OFF";// - 单击通知开关弹出窗口事件。
    public static final String Add_Type = "Add_Type";// - 当前编辑模式。
    /**
     * From_Contact and From_Manual are the label values for Add_Type. From_Manual has no comment
     * but completes the pair.
     */
    public static final String Add_Type_From_Contact = "From_Contact";// - 从联系人页面添加联系人。
    public static final String Add_Type_From_Manual = "From_Manual";
    public static final String Delete_Type = "Delete_Type";// - 当前编辑模式
    /**
     * Label values for Delete_Type, either Now_Sub or Ex_Sub.
     */
    public static final String Delete_Type_Now_Sub = "Now_Sub";// - 从当前订阅页面更改。
    public static final String Delete_Type_Ex_Sub = "Ex_Sub";// - 从以前订阅更改。
    public static final String Check_Time = "Check_Time";// - 收到的时间。
    /**
     * Label values for Check_Time: Today, Yesterday, 7days, 30days or Customize. Only the quoted
     * string is sent, never the field name.
     */
    public static final String Check_Time_Toady = "Today";// - 时间为Today。
    public static final String Check_Time_Yesterday = "Yesterday";// - 时间为昨天。
    public static final String Check_Time_7days = "7days";// - 时间为过去七天。
    public static final String Check_Time_30days = "30days";// - 时间为过去30天。
    public static final String Check_Time_Customize = "Customize";// - 自定义时间。
    public static final String Search_Contact = "Search_Contact";// - 搜索联系人。
    public static final String Invalid_Contact = "Invalid_Contact";// - 处理更改后的无效顶部联系人。
    public static final String Out_Limit_Contact = "Out_Limit_Contact";// - 添加联系人超过上限。
    public static final String Product_Evaluation = "Product_Evaluation";// - 产品评估。
    /**
     * Label values for Product_Evaluation. They are sent exactly as written, with Nice capitalised
     * and the rest in lower case.
     */
    public static final String Product_Evaluation_Nice = "Nice";// - 产品评估很好。
    public static final String Product_Evaluation_functions = "few_functions";// - 产品评估功能很少。
    public static final String Product_Evaluation_expensive = "expensive";// - 产品评估昂贵的
    public static final String Product_Evaluation_ugly = "ugly";// - 产品评估丑陋。
    public static final String Product_Evaluation_bug = "bug";// - 产品评估错误。
    public static final String Product_Advice = "Product_Advice";// - 产品建议。
    public static final String Submit_Successfully = "Submit_Successfully";// - 完成投诉。
    public static final String Purchase_Page = "Purchase_Page";// - 购买页面。
    public static final String Renew_Page = "Renew_Page";// - 续订页面。
    public static final String Rate_Page = "Rate_Page";// - 应用程序商店评级。
    /**
     * 批量跟踪的动作
     */
    public static final String Three_Trial_Buy_Success = "Three_Trial_Buy_Success";// - 3天试用用户付费成功。
    /**
     * The per-plan variants of the trial purchase event, followed by trial renewal and
     * cancellation, each as its own string.
     */
    public static final String Three_Trial_Monthly_Success = "Three_Trial_Monthly_Success";// - 3天试用用户首先支付月成功。
    public static final String Three_Trial_Weekly_Success = "Three_Trial_Weekly_Success";// - 3天试用用户首先支付周成功。
    public static final String Three_Trial_Renew = "Three_Trial_Renew";// - 3天试用用户续订。
    public static final String Three_Trial_Cancel = "Three_Trial_Cancel";// - 3天试用取消订阅。
    /**
     * 批量跟踪的动作
     */
    public static final String Renew_Done = "Renew_Done";// - 续订已完成。
    /**
     * Renew_Done and Renew_Success are separate strings, so a count of one does not include the
     * other.
     */
    public static final String Renew_Success = "Renew_Success";// -续订成功。
    public static final String Cancel_Online = "Cancel_Online";// - 在线成功取消。
    public static final String Cancel_Offline = "Cancel_Offline";// - 用户通过发送电子邮件取消。
    /**
     * These name amounts and counts rather than clicks. A number of this kind fits the
     * collectEvent overload that takes a long value.
     */
    public static final String User_Buy_Amount = "User_Buy_Amount";// - 用户总购买金额。
    public static final String Contact_Count = "Contact_Count";// - 联系人数量。
    public static final String Contact_Permission = "Contact_Permission";// - 联系人权限。
    public static final String Add_Contact = "Add_Contact";// - 添加联系人。
    public static final String Contact_State = "Contact_State";// - 联系人状态。
    /**
     * Label values for Contact_State, either online or offline.
     */
    public static final String Contact_State_online = "online";// - 联系人在线。
    public static final String Contact_State_offline = "offline";// - 联系人离线。
    public static final String Customize_Amount = "Customize_Amount";
    public static final String Monitor_Person = "Monitor_Person";// - 监测人员。
    /**
     * Label values for Monitor_Person: Couple, Child, Friend or Others.
     */
    public static final String Monitor_Person_Couple = "Couple";// - 监测人配。
    public static final String Monitor_Person_Child = "Child";// - 监视器儿童。
    public static final String Monitor_Person_Friend = "Friend";// - 监视朋友。
    public static final String Monitor_Person_Others = "Others";// - 监视其他人。
    /**
     * 批量跟踪的动作
     */
    // A/B测试
    public static final String A_Buy_Page = "A_Buy_Page";//  A-进入购买页面。
    /**
     * The A_ and B_ fields mirror each other, so the two test groups report the same steps under
     * separate names and can be compared step for step.
     */
    public static final String A_Three_Trial_Buy_Success = "A_Three_Trial_Buy_Success";// A-3天试用用户付费成功。
    public static final String B_Buy_Page = "B_Buy_Page";//  B-进入购买页面。
    public static final String B_Three_Trial_Buy_Success = "B_Three_Trial_Buy_Success";// B-3天试用用户付费成功。
    /**
     * 批量跟踪的动作
     */
    // 黑色星期五
    public static final String BlackFriday_Mon_Page = "BlackFriday_Mon_Page";//  参与活动的人数
    /**
     * Each offer has a page event and a success event. The weekly success string contains Buy but
     * the monthly one does not, so filtering by a shared name pattern will not match both.
     */
    public static final String BlackFriday_Mon_Success = "BlackFriday_Mon_Success";//  按月购买并成功支付。
    public static final String BlackFriday_Week_Page = "BlackFriday_Week_Page";// 参与活动的人数
    public static final String BlackFriday_Week_Buy_Success = "BlackFriday_Week_Buy_Success";// 按星期购买并成功付款。
    /**
     * 批量跟踪的动作
     */
    public static final String Add_Customize = "Add_Customize";// 按时间添加自定义时间。


    /**
     * The backup group returns to plain static fields, like the login fields at the top.
     */
    public static String Backup_Completed = "Backup_Completed";

    public static String Backup_Type = "Backup_Type";
    /**
     * Label value sent under Backup_Type when no backup exists.
     */
    public static String Backup_Type_NO_Backup = "NO_Backup";

    /**
     * Size and capacity have separate names, so each can be sent with its own number.
     */
    public static String Backup_Completed_Size = "Backup_Completed_Size";
    public static String Backup_Completed_Capacity = "Backup_Completed_Capacity";// 备份的容量


    /**
     * Home_Page matches item 1 of the list at the top of the class.
     */
    public static String Home_Page = "Home_Page";// 用户进入首页(Home page)
    public static String Click_Next_Login = "Click_Next_Login";// 首页GetStarted 按钮
    /**
     * This shares its comment with Click_Next_Login but has a different string, so the two taps
     * are counted apart.
     */
    public static String Click_Next_Key = "Click_Next_Key";// 首页GetStarted 按钮

    /**
     * If_Local_Login and Phone_Number match items 3.1 and 3.2 of the list at the top.
     */
    public static String If_Local_Login = "If_Local_Login";// 本地已登录（✅）

    public static String Phone_Number = "Phone_Number";// 本地已登录手机号（✅）

    /**
     * SMS and voice each have one send event and one verify event, giving four distinct strings.
     */
    public static String Verify_SMS = "Verify_SMS";// 本地短信验证码验证结果
    public static String Send_SMS = "Send_SMS";// 发送短信
    public static String Send_Voice = "Send_Voice";// 发送语音
    public static String Verify_Voice = "Verify_Voice";// 本地语音验证码验证结果

    public static String Click_Completed = "Click_Completed";// 按Completed 按钮
    public static String Backup_Done = "Backup_Done";// 备份完成

    /**
     * Both fields describe the chosen backup location, one as a path and one as a uri, under
     * different names.
     */
    public static String Backup_WhatsApp = "Backup_WhatsApp";// 选择的whatsapp的备份路径
    public static String Backup_WhatsApp_Uri = "Backup_WhatsApp_Uri";// 选择的whatsapp的备份路径uri

    public static String If_Have_Backup = "If_Have_Backup";// 检测whatsapp是否有备份文件

    public static String WhatsApp_Backup_Size = "WhatsApp_Backup_Size";// 检测到的whatsapp的备份大小
    public static String Authorized_Guide_Page = "Authorized_Guide_Page";// 授权许可证页面的引导缓冲区
    public static String Authorized_Allow = "Authorized_Allow";// 授权许可证的允许按钮
    public static String Send_Verification_Code = "Send_Verification_Code";// 短信的发送按钮
    public static String Verify_Verification_Code = "Verify_Verification_Code";// 短信的验证按钮
    public static String If_Local_Key = "If_Local_Key";// 点击 I already have a key
    public static String View_Guide = "View_Guide";// key的指导页面
    public static String Click_Next_Number = "Click_Next_Number";// key页面的 next 按钮

    /**
     * Gives the three sign-in routes one result event each.
     */
    public static String Gmail_Email = "Gmail_Email";// Gmail登录结果
    public static String Support_Email = "Support_Email";// Support_Email登录结果
    public static String Log_In = "Log_In";// 社交媒体登录结果

    public static String Feedback_Page = "Feedback_Page";// 反馈页面

    public static String Feedback_Result = "Feedback_Result";// 反馈结果
    public static String Feedback_Success = "Feedback_Success";// 反馈成功

    public static String Feedback_Fail = "Feedback_Fail";// 反馈失败

    public static String Feedback_Submit = "Feedback_Submit";// 反馈提交 点击

    public static String User_Phone_Number = "User_Phone_Number";// 手机号
    public static String User_Phone_Number_End = "User_Phone_Number_End";
    /**
     * Sending and verifying a code each have a result event and a type event, which form matching
     * Send_ and Verify_ pairs.
     */
    public static String Send_Code_Result = "Send_Code_Result";// 发送验证码 结果
    public static String Verify_Code_Result = "Verify_Code_Result";// 验证验证码 结果
    public static String Send_Code_Type = "Send_Code_Type";// 成功发送验证码 发送的方式
    public static String Verify_Code_Type = "Verify_Code_Type";// 成功验证验证码 发送的方式

    /**
     * action==Verify_Fail_Msg
     * label==user_phone_number
     * value==1
     */
    public static String Verify_Fail_Msg = "Verify_Fail_Msg";
    /**
     * Failure detail events, with message and code for verification and for sending, plus plain
     * success and fail events for sending.
     */
    public static String Verify_Fail_Code = "Verify_Fail_Code";
    public static String Send_Fail = "Send_Fail";
    public static String Send_Success = "Send_Success";
    public static String Send_Fail_Msg = "Send_Fail_Msg";
    public static String Send_Fail_Code = "Send_Fail_Code";

    /**
     * action==Send_Fail_Page
     * label==send_code_type
     * value==1
     */
    public static String Send_Fail_Page = "Send_Fail_Page";

    /**
     * Fail_SMS,Fail_Voice
     */
    public static String Verify_Fail_Type_Fail_SMS = "Fail_SMS";
    /**
     * Second label value for Verify_Fail_Type, next to Fail_SMS.
     */
    public static String Verify_Fail_Type_Fail_Voice = "Fail_Voice";


}
