package unnamed

/** FileManagerFragment as its section tiles (FileManagerListener) see it. */
interface FileManagerView
