// Stand-in for the host IDE's URLFileSystem: file operations on file: URLs (a directory's URL ends with "/").
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  public static boolean isDirectoryPath(URL url)
  {
    return url.getPath().endsWith("/");
  }

  /**
   * The suffix of the URL's last name, with its dot, or "" when it has none.
   */
  public static String getSuffix(URL url)
  {
    String path = url.getPath();
    int dot = path.lastIndexOf('.');
    return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
  }

  /**
   * The URL's path without its suffix.
   */
  public static String getPathNoExt(URL url)
  {
    String path = url.getPath();
    return path.substring(0, path.length() - getSuffix(url).length());
  }

  /**
   * The entries of a directory, sorted by name, or null when the URL is not a directory.
   */
  public static URL[] list(URL url)
  {
    File[] files = toFile(url).listFiles();
    if (files == null)
      return null;
    Arrays.sort(files);
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++)
      urls[i] = toURL(files[i]);
    return urls;
  }

  public static void copy(URL source, URL target) throws IOException
  {
    Files.copy(toFile(source).toPath(), toFile(target).toPath());
  }

  public static String getPlatformPathName(URL url)
  {
    return toFile(url).getPath();
  }

  public static boolean setReadOnly(URL url, boolean readOnly)
  {
    return toFile(url).setWritable(!readOnly);
  }

  public static boolean renameTo(URL source, URL target)
  {
    return toFile(source).renameTo(toFile(target));
  }

  /**
   * Replaces the URL's suffix oldSuffix by newSuffix; a URL not ending in oldSuffix is returned as is.
   */
  public static URL convertSuffix(URL url, String oldSuffix, String newSuffix)
  {
    String path = url.getPath();
    if (!path.endsWith(oldSuffix))
      return url;
    return URLFactory.replacePathPart(url, path.substring(0, path.length() - oldSuffix.length()) + newSuffix);
  }

  public static boolean exists(URL url)
  {
    return toFile(url).exists();
  }

  private static File toFile(URL url)
  {
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException e)
    {
      throw new IllegalArgumentException(url.toString(), e);
    }
  }

  private static URL toURL(File file)
  {
    try
    {
      return file.toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(file.toString(), e);
    }
  }
}
