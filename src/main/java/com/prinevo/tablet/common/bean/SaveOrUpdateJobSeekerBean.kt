package com.prinevo.tablet.common.bean

/**
 * Body of POST api/job/saveOrUpdateJobSeeker. Nothing in the app builds one yet, so it has no fields.
 */
class SaveOrUpdateJobSeekerBean
