package unnamed

/** FileManagerFragment as its section tiles (FileSectionAdapter) see it. */
interface FileManagerView
