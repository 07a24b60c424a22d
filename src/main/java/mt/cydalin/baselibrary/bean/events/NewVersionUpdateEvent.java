package mt.cydalin.baselibrary.bean.events;

/**
 *
 * @ClassName:NewVersionUpdateEvent
 * @Description:检查新版本应用更新
 */

public class NewVersionUpdateEvent {
}
