// Stand-in for the router: route indexes added by plug-ins, lazy group loading, navigation, providers, injection.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.google.gson.Gson;
import com.yy.mobile.config.BasicConfig;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, List<Class<? extends IRouteGroup>>> groups = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<String, RouteMeta> providerIndex = new HashMap<>();
    private final Map<Class<?>, Object> providers = new HashMap<>();

    /**
     * No init call is needed here; ARouter's getInstance throws until ARouter.init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public synchronized void addPluginRouteMap(IPluginInitalizer initalizer) {
        IRouteRoot root = initalizer.initRootIndex();
        if (root != null) {
            root.loadInto(groups);
        }
        // The interceptor index is never read, so navigation here runs no interceptors, unlike
        // ARouter.
        IProviderGroup providerGroup = initalizer.initProviderIndex();
        if (providerGroup != null) {
            providerGroup.loadInto(providerIndex);
        }
    }

    /** Runs {@code <Target>$$ARouter$$Autowired} on the target; no-op when the class has none. */
    public void inject(Object target) {
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        syringe.inject(target);
    }

    public Postcard build(String path) {
        // A null or empty path yields a card with no route; ARouter throws on an empty path.
        return new Postcard(path, findRoute(path));
    }

    /** Finds the route; its group ("/Group/page") is loaded from the root index on first use. */
    private synchronized RouteMeta findRoute(String path) {
        RouteMeta meta = routes.get(path);
        if (meta == null && path != null && path.startsWith("/")) {
            int end = path.indexOf('/', 1);
            List<Class<? extends IRouteGroup>> groupClasses = groups.remove(path.substring(1, end > 0 ? end : path.length()));
            if (groupClasses != null) {
                for (Class<? extends IRouteGroup> groupClass : groupClasses) {
                    newInstance(groupClass).loadInto(routes);
                }
                meta = routes.get(path);
            }
        }
        return meta;
    }

    /** Starts the activity (returns null) or returns a new fragment with the extras as arguments. */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteMeta meta = postcard.getRouteMeta();
        if (meta == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
        switch (meta.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(ctx, meta.getDestination()).putExtras(postcard.getExtras());
                if (!(ctx instanceof Activity)) {
                    ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (requestCode >= 0) {
                    ((Activity) ctx).startActivityForResult(intent, requestCode);
                } else {
                    ctx.startActivity(intent);
                }
                return null;
            case FRAGMENT:
                Object fragment = newInstance(meta.getDestination());
                // Only a support Fragment receives the extras; ARouter also sets them on an
                // android.app.Fragment.
                if (fragment instanceof Fragment) {
                    ((Fragment) fragment).setArguments(postcard.getExtras());
                }
                return fragment;
            default:
                return null;
        }
    }

    /** The provider for a service interface from the plug-ins' provider indexes; the host serves SerializationService. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        Object provider = providers.get(service);
        if (provider == null) {
            RouteMeta meta = providerIndex.get(service.getName());
            if (meta != null) {
                provider = newInstance(meta.getDestination());
            } else if (service == SerializationService.class) {
                // A Gson service fills in when no plug-in provides one; ARouter has no built-in
                // SerializationService and returns null.
                provider = new GsonSerializationService();
            } else {
                return null;
            }
            ((IProvider) provider).init(BasicConfig.getInstance().getAppContext());
            providers.put(service, provider);
        }
        return (T) provider;
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's JSON service for object extras, through Gson. */
    private static final class GsonSerializationService implements SerializationService {
        private final Gson gson = new Gson();

        @Override
        public void init(Context context) {
        }

        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }
    }
}
