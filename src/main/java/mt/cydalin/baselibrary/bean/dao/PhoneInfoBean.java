package mt.cydalin.baselibrary.bean.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local ledger: a tracked number with the order (purchase) that pays for its slot.
 */
@Entity(tableName = "tb_phone_info")
public class PhoneInfoBean {
    @PrimaryKey(autoGenerate = true)
    public int _id;
    public String phoneNumber;
    public String phoneUserName;
    public String signature;
    public String originalJson;
    public String buySku;
    public String orderId;
    public long buyTime;
    public long endTime;
    public long phoneAddTime;
    public boolean isPhoneUploadPurchase;
    public boolean isPhoneHandleSku;
    public boolean isDeleteFromService;
    public boolean isPhoneAddToService;
    public boolean isPurchaseInvalid;
    public int checkNoOrderCount;
}
