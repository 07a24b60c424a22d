package mt.cydalin.baselibrary.utils.mail

import java.io.File

/**
 * One outgoing mail: the SMTP server and account, the recipients, the text and the files.
 */
class Mail {
    var mailServerHost: String = ""
    var mailServerPort: String = ""
    var fromAddress: String = ""
    var password: String = ""
    var toAddress: List<String> = emptyList()
    var ccAddress: List<String> = emptyList()
    var bccAddress: List<String> = emptyList()
    var subject: String = ""
    var content: Any = ""
    var attachFiles: List<File> = emptyList()
}
