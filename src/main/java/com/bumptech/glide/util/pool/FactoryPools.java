package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Factories for creating and managing resource pools that automatically reset poolable resources.
 *
 * 有个这个池化之后， 可以方便管理 这些 list 等一些共用对象。
 *
 */
public final class FactoryPools {

    private static final String FACTORY_POOLS_TAG = "FactoryPools";
    private static final int MAX_POOL_SIZE = 20;
    private static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    private FactoryPools() {}

    @SuppressWarnings({"unchecked"})
    @NonNull
    private static <T extends Poolable> Pools.Pool<T> wrapWithNoOpResetter(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        // Reset does nothing, so pooled objects keep their fields; FactoryPool still flips the
        // Poolable in-pool flag on acquire and release.
        return wrapPool(pool, factory, FactoryPools.<T>noOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> wrapPool(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        // 这个包装目前主要是 ，从 get -> create .
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> noOpResetter() {
        // One shared instance serves every T; the cast holds because reset never reads its
        // argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /** Returns a new non-thread safe pool with a maximum of the given number of objects. */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(int size, @NonNull Factory<T> factory) {
        return wrapWithNoOpResetter(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * Returns a new thread safe pool with a maximum of the given number of objects.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(
            int size, @NonNull Factory<T> factory) {
        return wrapWithNoOpResetter(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Returns a new thread safe pool for Lists.
     *  */
    @NonNull
    public static <T> Pools.Pool<List<T>> listPool() {
        // Default capacity is 20 lists.
        return createListPool(MAX_POOL_SIZE);
    }

    /**
     * Returns a new thread safe pool for Lists with a maximum of the given number of objects.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return wrapPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Lists are emptied on release, so the next acquire gets an empty list;
                        // contents are dropped even when the pool is full and rejects it.
                        object.clear();
                    }
                });
    }
    /** A resetter for reusable objects which resets the object to be reused when it is released. */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /** A factory for reusable objects. */
    public interface Factory<T> {
        T create();
    }

    /** An object that knows whether it is currently held in a pool. */
    public interface Poolable {
        @NonNull
        PoolState getPoolState();
    }

    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(
                @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // 尝试从池子里面回收一个对象 ，如果计不存在，通过工厂重建一个。
            T result = pool.acquire();
            // An empty pool returns null, so acquire only returns null if the factory itself does.
            if (result == null) {
                result = factory.create();

                if (Log.isLoggable(FACTORY_POOLS_TAG, Log.VERBOSE)) {
                    Log.v(FACTORY_POOLS_TAG, "Created new " + result.getClass());
                }
            }
            // Marked as out of the pool before it is handed out.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setInPool(/*inPool=*/ false);
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(@NonNull T instance) {
            // Order is flag, then reset, then store; if the pool is full, release returns false
            // but the object has still been flagged and reset.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setInPool(/*inPool=*/ true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
