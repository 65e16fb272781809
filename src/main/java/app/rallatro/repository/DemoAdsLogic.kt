package app.rallatro.repository

/**
 * Contract for the demo ads logic that AdSelector is built with.
 */
interface DemoAdsLogic
