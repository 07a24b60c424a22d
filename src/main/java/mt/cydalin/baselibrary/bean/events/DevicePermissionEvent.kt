package mt.cydalin.baselibrary.bean.events

import android.hardware.usb.UsbDevice

/**
 * 功能：设备 usb 权限
 */
class DevicePermissionEvent(val usbDeviceInfo: UsbDevice?, val hadPermission: Boolean = false)
