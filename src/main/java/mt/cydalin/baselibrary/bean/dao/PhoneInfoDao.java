package mt.cydalin.baselibrary.bean.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PhoneInfoDao {
    @Insert
    void insertAll(PhoneInfoBean... phoneInfoBeans);

    @Delete
    void delete(PhoneInfoBean phoneInfoBean);

    @Update
    void update(PhoneInfoBean phoneInfoBean);

    @Query("SELECT * FROM tb_phone_info WHERE isDeleteFromService = 0")
    List<PhoneInfoBean> getAll();

    @Query("SELECT * FROM tb_phone_info WHERE phoneNumber = :phoneNumber LIMIT 1")
    PhoneInfoBean findByPhoneNumber(String phoneNumber);

    @Query("SELECT * FROM tb_phone_info WHERE isPhoneAddToService = 1 AND phoneNumber = :phoneNumber LIMIT 1")
    PhoneInfoBean findByPhoneNumberHadAddService(String phoneNumber);

    @Query("SELECT * FROM tb_phone_info WHERE isPhoneUploadPurchase = 0 AND isPhoneAddToService = 1 AND isPurchaseInvalid = 0")
    List<PhoneInfoBean> getAllNoUpload();

    @Query("SELECT * FROM tb_phone_info WHERE isPhoneHandleSku = 0 AND isPhoneAddToService = 1 AND isPurchaseInvalid = 0")
    List<PhoneInfoBean> getAllNoHandle();

    @Query("SELECT * FROM tb_phone_info WHERE isPhoneAddToService = 0 AND isPurchaseInvalid = 0 LIMIT 1")
    PhoneInfoBean findByUnuseSku();

    @Query("SELECT * FROM tb_phone_info WHERE orderId like '%' || :orderId || '%' LIMIT 1")
    PhoneInfoBean findByBuyOrderId(String orderId);

    @Query("SELECT * FROM tb_phone_info WHERE buySku = :buySku AND isPurchaseInvalid = 0 LIMIT 1")
    PhoneInfoBean findByBuySku(String buySku);

    @Query("SELECT * FROM tb_phone_info WHERE buySku like '%_person_%' LIMIT 1")
    PhoneInfoBean findMorePersonSkuOrderInfo();
}
