/*
 * Process-wide cache of Retrofit service proxies, one per service interface and base URL.
 * getService builds a proxy through HttpClientManager's Retrofit builder on the first request and
 * returns the stored one afterwards.
 */
package mt.cydalin.baselibrary.network_report;

import java.util.HashMap;

/**
 *
 * @ClassName:ServiceRegistry
 * @Description:Service registry.
 */

public class ServiceRegistry {

    private static class SingletonHolder {
        private static final ServiceRegistry instance = new ServiceRegistry();
    }

    public static ServiceRegistry getInstance() {
        return ServiceRegistry.SingletonHolder.instance;
    }

    //集合HashMap是非线程安全的
    private HashMap<String, Object> serviceCache = new HashMap<>();

    /**
     * 获取服务，默认使用baseurl构建Retrofit
     * @param cls 服务的类
     * @param baseUrl Retrofit的baseUrl
     * @param <T> 目标服务的Service类型
     * @return cls对应的服务对象接口
     */
    public <T> T getService(Class<T> cls, String baseUrl) {
        Object obj;
        // The key is lowercased, so base URLs that differ only in letter case share one cached
        // proxy, and the proxy built for the first such URL is returned for all of them.
        String key = (cls.getCanonicalName() + "_" + baseUrl).toLowerCase();
        if(!serviceCache.containsKey(key)) {
            obj = HttpClientManager.getInstance().createRetrofit(baseUrl).build().create(cls);
            serviceCache.put(key, obj);
        } else {
            obj = serviceCache.get(key);
        }
        return (T) obj;
    }
}
