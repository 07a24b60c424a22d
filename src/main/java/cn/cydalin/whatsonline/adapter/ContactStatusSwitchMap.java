package cn.cydalin.whatsonline.adapter;

import cn.cydalin.whatsonline.util.OnlineContactStatusEnum;

/**
 * Maps each status ordinal to a case number from 1 to 6 for switch statements. The array is sized
 * from values(), so every constant has a slot, and any constant not assigned below keeps 0.
 */
public final class ContactStatusSwitchMap {
    public static final int[] $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum = new int[OnlineContactStatusEnum.values().length];

    static {
        $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum[OnlineContactStatusEnum.NeedToBuy.ordinal()] = 1;
        $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum[OnlineContactStatusEnum.Online.ordinal()] = 2;
        $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum[OnlineContactStatusEnum.Invalid.ordinal()] = 3;
        $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum[OnlineContactStatusEnum.Offline.ordinal()] = 4;
        $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum[OnlineContactStatusEnum.Loading.ordinal()] = 5;
        $SwitchMap$cn$cydalin$whatsonline$util$OnlineContactStatusEnum[OnlineContactStatusEnum.LoadingOffline.ordinal()] = 6;
    }
}
