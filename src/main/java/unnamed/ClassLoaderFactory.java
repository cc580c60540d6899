/*
 * Static helper that builds a DelegateLastClassLoader over a class path; that loader searches its
 * own path before delegating to the parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory
{
	public static void warmUp()
	{
	}

	public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String classPath)
	{
		return new DelegateLastClassLoader(classPath, parent);
	}
}
