package oreo.soft.myresume.cv.maker.professional;

import androidx.core.content.FileProvider;

/**
 * Empty subclass; all of its behaviour comes unchanged from FileProvider.
 */
public class GenericFileProvider extends FileProvider {}
