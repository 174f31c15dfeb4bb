/*
 * Runs submitted tasks on a single-thread executor chosen by name. Each executor is cached in the
 * map passed in, so every instance built with the same name and map shares one thread. Because of
 * that, their tasks run one at a time in the order they were submitted. Each submit returns a
 * j.a_2 wrapper that holds the task's Future and the error handler.
 */
package com.pushwoosh.thirdpart.com.ironz.binaryprefs.j;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public final class b_2 implements c_2 {

    public final ExecutorService b;
    public final com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c_2 a;

    public b_2(String name, com.pushwoosh.thirdpart.com.ironz.binaryprefs.c.c_2 errorHandler, Map<String, ExecutorService> executors) {
        this.a = errorHandler;
        this.b = a(name, executors);
    }

    private ExecutorService a(final String name, Map<String, ExecutorService> executors) {

        // A name already in the map reuses its executor, so no second thread is started for that
        // name.
        if (executors.containsKey(name)) {
            return executors.get(name);
        }
        // One thread per pool keeps the tasks in order. The thread is made on the first submit,
        // and for name "prefs" it is named "binaryprefs-pool-prefs" at maximum priority.
        ExecutorService e = Executors.newFixedThreadPool(1, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return a(r, name);
            }
        });
        executors.put(name, e);
        return e;
    }

    private Thread a(Runnable r, String name) {
        Thread thread = new Thread(r);
        thread.setName(String.format("binaryprefs-pool-%s", name));
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    @Override
    public a_2 a(Runnable task) {
        Future<?> future = b.submit(task);
        return new a_2(future, a);
    }

    @Override
    public a_2 a(Callable<?> task) {
        Future<?> future = b.submit(task);
        return new a_2(future, a);
    }
}
