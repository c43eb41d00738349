package unnamed

/** The folder filter dialog as its rows (AppsFilterAdapter) see it. */
interface FilterDialogHost
