// Join placeholder (not app code): the required-settings repository. Drop at merge.
package app.settings3

class SystemSettingsRepo
