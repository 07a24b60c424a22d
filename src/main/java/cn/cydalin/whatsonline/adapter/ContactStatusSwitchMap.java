package cn.cydalin.whatsonline.adapter;

import cn.cydalin.whatsonline.util.OnlineContactStatusEnum;

/**
 * Maps each status ordinal to a case number from 1 to 6 for switch statements. The array is sized
 * from values(), so every constant has a slot, and any constant not assigned below keeps 0.
 */
public final class ContactStatusSwitchMap {
    public static final int[] CASE_BY_STATUS_ORDINAL = new int[OnlineContactStatusEnum.values().length];

    static {
        CASE_BY_STATUS_ORDINAL[OnlineContactStatusEnum.NeedToBuy.ordinal()] = 1;
        CASE_BY_STATUS_ORDINAL[OnlineContactStatusEnum.Online.ordinal()] = 2;
        CASE_BY_STATUS_ORDINAL[OnlineContactStatusEnum.Invalid.ordinal()] = 3;
        CASE_BY_STATUS_ORDINAL[OnlineContactStatusEnum.Offline.ordinal()] = 4;
        CASE_BY_STATUS_ORDINAL[OnlineContactStatusEnum.Loading.ordinal()] = 5;
        CASE_BY_STATUS_ORDINAL[OnlineContactStatusEnum.LoadingOffline.ordinal()] = 6;
    }
}
